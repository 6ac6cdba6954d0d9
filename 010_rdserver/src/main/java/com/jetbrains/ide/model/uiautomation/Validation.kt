/*
 * Validation states, display styles and a result with an optional message.
 */
package com.jetbrains.ide.model.uiautomation

enum class ValidationStates { validationPassed, validationWarning, validationError }

enum class ValidationStyle { Border, InnerBorder }

data class ValidationResult(val state: ValidationStates, val message: String? = null)
