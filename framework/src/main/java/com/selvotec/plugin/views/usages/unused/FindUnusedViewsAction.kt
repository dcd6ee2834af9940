/*
 * Declares a generation action that adds no members of its own.
 */
package com.selvotec.plugin.views.usages.unused

import com.selvotec.plugin.generation.models.settings.GenerationAction

class FindUnusedViewsAction : GenerationAction
