package com.selvotec.plugin.files

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers asset file paths. */
class AssetCompletion : StringCompletion

/** Offers module names. */
class ModuleNameCompletion : StringCompletion

/** Offers the paths of files in a project folder. */
data class LaravelPathCompletion(val directory: String) : StringCompletion

/** Offers the paths of files in a project folder, without the given suffix. */
data class LaravelSuffixedPathCompletion(val directory: String, val suffixToClear: String) : StringCompletion
