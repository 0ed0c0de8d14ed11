/*
 * Holds the fixed palette that both theme variants draw from, each property a Compose Color built
 * from a 0xAARRGGBB literal and named by hue and RGB hex. An AlphaNN suffix marks a translucent
 * copy of a base color, with the alpha byte near NN percent of 255. Light and Dark in
 * LighthouseThemeColorsVariant pass these properties by position into their default holders, and
 * every property here is used by at least one of them. Property initializers and init blocks run
 * once, top to bottom, when the object is first accessed.
 */
package com.dravelin.lighthouse.color

import androidx.compose.ui.graphics.Color

/**
The theme-agnostic colors of lighthouse

Changes to the value of any of the colors of LighthouseThemeColorsVariant
do not affect these. The values of these will remain fixed.
 */
public object LighthouseStaticColors {
    public val black: Color = Color(0xFF000000)
    /**
     * In Color(Long) the top byte is alpha: 0x0A is 10 of 255, about 4%, as the suffix records;
     * black32, black40 and black80 follow the same rule with 0x52, 0x66 and 0xCC.
     */
    public val black4: Color = Color(0x0A000000)
    public val black32: Color = Color(0x52000000)
    public val black40: Color = Color(0x66000000)
    public val black80: Color = Color(0xCC000000)
    public val gray161719: Color = Color(0xFF161719)
    public val gray222325: Color = Color(0xFF222325)
    public val gray2C2D30: Color = Color(0xFF2C2D30)
    /**
     * Same RGB as gray2C2D30 at alpha 0x14, which is 20 of 255, about 8%; Light uses this pair
     * where Dark uses grayE6E7E9 and its 12% tint, and the other way round.
     */
    public val gray2C2D30Alpha8: Color = Color(0x142C2D30)

    // Palette colors that no property keeps are still created here, in palette order.
    init {
        Color(0xFF53555A)
    }

    public val gray7A7C81: Color = Color(0xFF7A7C81)
    /**
     * 0x1F is 31 of 255, about 12%; every Alpha12 entry and white12 use this alpha byte and keep
     * their base color's RGB.
     */
    public val gray7A7C81Alpha12: Color = Color(0x1F7A7C81)
    /**
     * 0x7A is 122 of 255, about 48%, as in grayA3A6ACAlpha48 below.
     */
    public val gray7A7C81Alpha48: Color = Color(0x7A7A7C81)
    public val grayA3A6AC: Color = Color(0xFFA3A6AC)
    /**
     * 0x1A is 26 of 255, about 10%; only Light uses this color.
     */
    public val grayA3A6ACAlpha10: Color = Color(0x1AA3A6AC)
    public val grayA3A6ACAlpha48: Color = Color(0x7AA3A6AC)
    public val grayD0D1D3: Color = Color(0xFFD0D1D3)

    init {
        Color(0x1FD0D1D3)
    }

    public val grayE6E7E9: Color = Color(0xFFE6E7E9)
    public val grayE6E7E9Alpha12: Color = Color(0x1FE6E7E9)
    public val grayF3F4F6: Color = Color(0xFFF3F4F6)
    public val grayFCFCFD: Color = Color(0xFFFCFCFD)
    public val white: Color = Color(0xFFFFFFFF)
    /**
     * Only Dark uses this color, in the holder argument where Light puts black4; both have 4%
     * alpha.
     */
    public val white4: Color = Color(0x0AFFFFFF)
    public val white12: Color = Color(0x1FFFFFFF)
    /**
     * Only Light uses this color, in the holder argument where Dark puts blueDEEFFD.
     */
    public val blue103B6D: Color = Color(0xFF103B6D)

    init {
        Color(0xFF195B8D)
        Color(0xFF278DDA)
    }

    public val blue2B9BF0: Color = Color(0xFF2B9BF0)
    public val blue2B9BF0Alpha12: Color = Color(0x1F2B9BF0)
    public val blue48A9F2: Color = Color(0xFF48A9F2)
    /**
     * 0x29 is 41 of 255, about 16%; each Alpha16 entry here has this alpha byte and is used only
     * by Dark.
     */
    public val blue48A9F2Alpha16: Color = Color(0x2948A9F2)

    init {
        Color(0xFFAAD7F9)
    }

    public val blueDEEFFD: Color = Color(0xFFDEEFFD)

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * after blueDEEFFD and before redFF3B30 is assigned; none of its colors is stored in a
     * property.
     */
    init {
        Color(0xFF2E4A63)
        Color(0xFF1F8CBB)
        Color(0xFF1EC1E4)
        Color(0xFF27C7EA)
        Color(0xFF52D2EE)
        Color(0xFFA6E8F6)
        Color(0xFFE9F9FD)
        Color(0xFF611F1E)
        Color(0xFF99302E)
        Color(0xFFF44B49)
        Color(0xFFFF504E)
        Color(0xFFFF6665)
        Color(0xFFFFB9B8)
        Color(0xFFFFEEED)
        Color(0xFF423466)
        Color(0xFF634E99)
        Color(0xFF9870FF)
        Color(0xFFA582FF)
        Color(0xFFAD8EFF)
        Color(0xFFC7B2FF)
        Color(0xFFF1ECFF)
        Color(0xFF0B4E41)
        Color(0xFF107764)
        Color(0xFF19B89B)
        Color(0xFF1CCBAB)
        Color(0xFF3BD2B6)
        Color(0xFF77E0CD)
        Color(0xFFDCF7F2)
        Color(0xFF51140F)
        Color(0xFF981B14)
    }

    public val redFF3B30: Color = Color(0xFFFF3B30)
    public val redFF3B30Alpha12: Color = Color(0x1FFF3B30)

    init {
        Color(0x29FF3B30)
    }

    /**
     * Dark uses this red and its 16% tint in the holder arguments where Light uses redFF3B30 and
     * its 12% tint.
     */
    public val redFF453A: Color = Color(0xFFFF453A)
    public val redFF453AAlpha16: Color = Color(0x29FF453A)

    init {
        Color(0xFFFF4B41)
        Color(0xFFFF746B)
        Color(0xFFFFD2CF)
    }

    /**
     * Alpha 0x00 makes this color fully transparent whatever its RGB; both variants pass it in the
     * same holder argument.
     */
    public val transparentWhite: Color = Color(0x00FFFFFF)

    init {
        Color(0xFFE3E6FD)
        Color(0xFFC7CDFC)
        Color(0xFF8B97F8)
        Color(0xFF7482F7)
        Color(0xFF6976E0)
        Color(0xFF464E94)
        Color(0xFF2E3463)
        Color(0xFFFFE3F0)
        Color(0xFFFFC9E2)
        Color(0xFFFF8BC0)
        Color(0xFFFF72B2)
        Color(0xFFE3669F)
        Color(0xFF99446B)
        Color(0xFF662E47)
        Color(0xFFFFDCC4)
        Color(0xFFFFBC8E)
        Color(0xFFFFA261)
        Color(0xFFFF9042)
        Color(0xFFE8833C)
        Color(0xFF9E5929)
        Color(0xFF663A1A)
        Color(0xFFFEF5C1)
        Color(0xFFFEE789)
    }

    /**
     * Dark uses this yellow and its 16% tint where Light uses amberEBAC13 and its 12% tint.
     */
    public val yellowFAD54F: Color = Color(0xFFFAD54F)
    public val yellowFAD54FAlpha16: Color = Color(0x29FAD54F)

    init {
        Color(0xFFF7C224)
    }

    public val amberEBAC13: Color = Color(0xFFEBAC13)
    public val amberEBAC13Alpha12: Color = Color(0x1FEBAC13)

    init {
        Color(0xFFCB8509)
        Color(0xFF91500A)
        Color(0xFFF1FFD4)
        Color(0xFFE3FFA9)
        Color(0xFFD6FF7F)
        Color(0xFFBAFF29)
        Color(0xFFABEB26)
        Color(0xFF709919)
        Color(0xFF4A6610)
        Color(0xFFDDF6E6)
        Color(0xFFABE9C1)
    }

    /**
     * Dark uses this green and its 16% tint in the holder arguments where Light uses green16A34A
     * and its 12% tint.
     */
    public val green4ADE80: Color = Color(0xFF4ADE80)
    public val green4ADE80Alpha16: Color = Color(0x294ADE80)

    init {
        Color(0xFF22C55E)
    }

    public val green16A34A: Color = Color(0xFF16A34A)
    public val green16A34AAlpha12: Color = Color(0x1F16A34A)

    init {
        Color(0xFF15803D)
        Color(0xFF166534)
    }
}
