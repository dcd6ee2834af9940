package com.selvotec.plugin.routing.completions

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers route middleware names. */
class MiddlewareCompletion : StringCompletion
