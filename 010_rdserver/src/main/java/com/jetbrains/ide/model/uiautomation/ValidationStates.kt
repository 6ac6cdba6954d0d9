package com.jetbrains.ide.model.uiautomation

enum class ValidationStates {
  validationPassed,
  validationWarning,
  validationError,
}
