// Stand-in for the IDE host's UI DSL: the outcome of a validation rule.
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.ValidationStates

class ValidationCheckResult(val message: String?, val hint: String? = null,
                            val state: ValidationStates = ValidationStates.validationError)
