/*
 * A GenerationAction that keeps the default availability of true.
 */
package com.selvotec.plugin.helperCodeGeneration

import com.selvotec.plugin.generation.models.settings.GenerationAction

class HelperCodeGeneration : GenerationAction
