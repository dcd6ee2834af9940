package com.selvotec.plugin.blade.livewire

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers Livewire component names. */
class LivewireComponentCompletion : StringCompletion
