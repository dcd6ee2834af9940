package com.jetbrains.php.feedback

import org.jetbrains.annotations.NonNls

@NonNls
private const val BUNDLE = "messages.SymfonySupportSurveyBundle"
