/*
 * Action-bar buttons, each with a string label; a label can differ from the constant's name, as
 * INFO carries "help".
 */
package com.dravelin.text2image.analytics;

import org.jetbrains.annotations.NotNull;

public enum ActionBarButton {
    HOME("home"),
    INFO("help"),
    SAVE("save"),
    EDIT("edit"),
    OPTIONS("options");

    @NotNull
    public final String label;

    private ActionBarButton(String label) {
        this.label = label;
    }
}
