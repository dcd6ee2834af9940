/*
 * Interface for snapshots that can be copied from another, compared, read as int values, and
 * offset.
 */
package com.selvotec.plugin.generation.models.settings;

public interface SettingsSnapshot {
    void copyFrom(SettingsSnapshot snapshot);

    int[] getValues();

    long applyOffset(long offset);

    void setOffset(long offset);

    boolean matches(SettingsSnapshot other);

}
