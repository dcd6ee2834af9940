package com.selvotec.plugin.common.helpers.stringValues

/**
 * Resolves nothing, like [PrimaryStringValueSource].
 */
class SecondaryStringValueSource : PrimaryStringValueSource()
