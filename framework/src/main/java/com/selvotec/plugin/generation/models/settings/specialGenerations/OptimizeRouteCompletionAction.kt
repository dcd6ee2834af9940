/*
 * A GenerationAction that keeps the default availability of true.
 */
package com.selvotec.plugin.generation.models.settings.specialGenerations

import com.selvotec.plugin.generation.models.settings.GenerationAction

class OptimizeRouteCompletionAction : GenerationAction
