/*
 * Holds an empty deprecated TimeMappings object whose ReplaceWith points callers to the
 * render_types TimeMappings.
 */
package com.dravelin.common.render.types

@Deprecated(
    "Use the new implementation in com.dravelin.common.render.render_types",
    replaceWith = ReplaceWith(
        "TimeMappings",
        "com.dravelin.common.render.render_types.TimeMappings"
    ), DeprecationLevel.WARNING
)
object TimeMappings {
}
