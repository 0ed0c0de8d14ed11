/*
 * Builds a MaterialButton whose whole look comes from four enum settings: size, style, hierarchy
 * and icon mode. The constructor reads these settings from XML straight into backing fields. It
 * then reads the drawable padding, text size and icon inset, whose defaults depend on the size,
 * and calls updateAppearance once at the end. After that, each public setter and setEnabled
 * recompute the minimum size, elevation, colors, icon placement, pill-shaped background and
 * padding. The setIcon override and the iconInsetApplied flag together ensure an icon is wrapped
 * in an InsetDrawable at most once. setLayoutParams forces WRAP_CONTENT sizing.
 */
package com.dravelin.common.uxdesign

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.roundToInt

class LtxButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * The colors of the current configuration
     */
    internal lateinit var colors: ColorsDescriptor
        /**
         * Only updateAppearance assigns this. Calls that arrive before init reaches
         * updateAppearance must check ::colors.isInitialized, as setEnabled does.
         */
        private set

    /**
     * attrValue is the integer carried by the matching XML attribute. The constructor maps it back
     * by searching values() for an equal attrValue.
     */
    enum class SizeKind(
        val attrValue: Int
    ) {
        SMALL(0), MEDIUM(1), LARGE(2);

        companion object
    }

    /**
     * Read from the button_style attribute. A missing attribute reads as 0, so it gives ACTION.
     */
    enum class StyleKind(
        val attrValue: Int
    ) {
        ACTION(0), TINT(1), DESTRUCTIVE(2), WHITE(3);

        companion object
    }

    /**
     * Read from the hierarchy attribute. Only ELEVATED gets a nonzero elevation in
     * updateAppearance, and its colors match PRIMARY in every case.
     */
    enum class HierarchyKind(
        val attrValue: Int
    ) {
        PRIMARY(0), SECONDARY(1), ELEVATED(2);

        companion object
    }

    /**
     * TEXT_ONLY removes the icon and ICON_ONLY clears the text in updateAppearance. Neither
     * removal is undone when the mode changes later.
     */
    enum class IconMode(
        val attrValue: Int
    ) {
        TEXT_ONLY(0), START(1), END(2), ICON_ONLY(3);

        // whether the mode shows text
        val showsText : Boolean
            get() = this != ICON_ONLY

        companion object
    }

    // backing fields, so that the constructor can set them without updating the appearance
    private var _sizeKind = SizeKind.SMALL

    /**
     * Each setter stores the value and then recomputes the whole appearance, so setting several
     * properties repeats that work once per call.
     */
    var sizeKind: SizeKind
        get() = _sizeKind
        set(size) {
            _sizeKind = size
            updateAppearance()
        }

    private var _styleKind = StyleKind.ACTION

    var styleKind: StyleKind
        get() = _styleKind
        set(color) {
            _styleKind = color
            updateAppearance()
        }

    private var _hierarchyKind = HierarchyKind.PRIMARY

    var hierarchyKind: HierarchyKind
        get() = _hierarchyKind
        set(style) {
            _hierarchyKind = style
            updateAppearance()
        }

    private var _iconMode = IconMode.START

    var iconMode: IconMode
        get() = _iconMode
        set(mode) {
            _iconMode = mode
            // Checked before the appearance update because ICON_ONLY also requires WRAP_CONTENT
            // width. layoutParams is null until the view has a parent, so setting the mode earlier
            // only logs warnings.
            enforceWrapContent(layoutParams)
            updateAppearance()
        }

    private var iconSize = getIconDimension(sizeKind)

    /**
     * Whole pixels, from android:drawablePadding or the size-dependent default. Applied only in
     * START and END modes; the other modes use 0.
     */
    private var iconPadding = 0

    // stored, so that new icons can re-set it properly
    private var iconInset = 0f

    // keeps track of whether the inset has been applied
    private var iconInsetApplied = false

    /**
     * Writes go to the underscore fields so the setters don't call updateAppearance before the
     * padding, text size and inset are known. The single updateAppearance call at the end applies
     * everything.
     */
    init {
        // Set explicitly so the view handles clicks even without a click listener or style.
        isClickable = true
        // make sure the button has an id
        if (id == 0) {
            // The id is generated only when none was given, so a button from XML keeps its
            // declared id.
            id = View.generateViewId()
        }

        // get all the resource arrays via the given Theme
        val components = intArrayOf(
            android.R.attr.drawablePadding,
            android.R.attr.textSize
        )
        // No default style attribute or resource is passed, so these values come only from the XML
        // attributes and the theme. This array stays open until the icon mode has been read.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ltx_button,
            0, 0
        )
        // A missing attribute reads as 0, which gives SMALL. An unknown value such as 7 matches
        // nothing, and the fallback keeps the current field value. The getter has no side effects,
        // so reading it here is harmless.
        val sizeAttrValue = a.getInteger(R.styleable.ltx_button_icon_size, 0)
        _sizeKind = SizeKind.values().firstOrNull { it.attrValue == sizeAttrValue } ?: sizeKind
        val styleAttrValue = a.getInteger(R.styleable.ltx_button_button_style, 0)
        // Same lookup as for size: 0 or missing gives ACTION, and an unknown value keeps the
        // current style.
        _styleKind = StyleKind.values().firstOrNull { it.attrValue == styleAttrValue } ?: styleKind
        val hierarchyAttrValue = a.getInteger(R.styleable.ltx_button_hierarchy, 0)
        _hierarchyKind =
            HierarchyKind.values().firstOrNull { it.attrValue == hierarchyAttrValue }
                ?: hierarchyKind

        // drawablePadding and textSize, used for defaults that depend on SizeKinds
        val ac = context.obtainStyledAttributes(
            attrs, components,
            0, R.style.Ltx_ButtonStyle_Default
        )
        // get drawablePadding
        val padIx = components.indexOf(android.R.attr.drawablePadding)
        // This must come after the size is read, because the default depends on it. The same holds
        // for the text size and icon inset defaults below.
        val padDefault = when (sizeKind) {
            SizeKind.SMALL -> resources.getDimension(R.dimen.ltx_button_icon_padding_small)
            SizeKind.MEDIUM -> resources.getDimension(R.dimen.ltx_button_icon_padding_medium)
            SizeKind.LARGE -> resources.getDimension(R.dimen.ltx_button_icon_padding_large)
        }
        // getDimension already returns pixels. toInt truncates, so 10.75 px becomes 10.
        iconPadding = ac.getDimension(padIx, padDefault).toInt()

        // set textSize
        val textSizeIx = components.indexOf(android.R.attr.textSize)
        val textSizeDefault = when (sizeKind) {
            SizeKind.SMALL -> resources.getDimension(R.dimen.ltx_button_text_size_small)
            SizeKind.MEDIUM -> resources.getDimension(R.dimen.ltx_button_text_size_medium)
            SizeKind.LARGE -> resources.getDimension(R.dimen.ltx_button_text_size_large)
        }
        // The unit is PX because getDimension has already converted to pixels. Using the default
        // SP unit would scale the value a second time.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ac.getDimension(textSizeIx, textSizeDefault)
        )
        // finally, give the array back
        ac.recycle()

        // The icon inset is read from the first array, which is why that array is recycled only
        // further down.
        val iconInsetDefault = when (sizeKind) {
            SizeKind.SMALL -> resources.getDimension(R.dimen.ltx_button_icon_inset_small)
            SizeKind.MEDIUM -> resources.getDimension(R.dimen.ltx_button_icon_inset_medium)
            SizeKind.LARGE -> resources.getDimension(R.dimen.ltx_button_icon_inset_large)
        }
        iconInset = a.getDimension(R.styleable.ltx_button_icon_inset, iconInsetDefault)
        // Applied before the icon mode is known. updateAppearance sets the size again for START,
        // END and ICON_ONLY.
        setIconSize(getIconDimension(sizeKind).roundToInt())
        // A missing attribute reads as -1, which matches no mode, so the fallback below runs for
        // it as well as for values outside 0..3.
        val iconModeAttrValue = a.getInteger(R.styleable.ltx_button_icon_mode, -1)
        // No reads from this array may follow. The icon mode attribute was its last use.
        a.recycle()
        // When the value matches no mode: no text means ICON_ONLY, no icon means TEXT_ONLY,
        // otherwise the mode stays as it is
        _iconMode =
            IconMode.values().firstOrNull { it.attrValue == iconModeAttrValue }
                ?: if (text.isNullOrEmpty()) {
                    // text and icon here already hold their XML values, because the TextView and
                    // MaterialButton constructors have run by this point.
                    IconMode.ICON_ONLY
                } else if (icon == null) {
                    IconMode.TEXT_ONLY
                } else {
                    // This keeps START. For example, a button with text "OK", an icon and no
                    // icon_mode attribute ends up in START.
                    iconMode
                }

        updateAppearance()
    }

    /**
     * Recomputes every visual property from the current size, style, hierarchy, icon mode and
     * enabled state. It is called at the end of init, from each setter, and from setEnabled once
     * colors exists.
     */
    private fun updateAppearance() {
        // set size
        minWidth = getMinDimension(sizeKind).toInt()
        minHeight = getMinDimension(sizeKind).toInt()

        // set alignment
        textAlignment = TEXT_ALIGNMENT_CENTER
        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL

        // set base Z
        val elevation: Float = when (hierarchyKind) {
            HierarchyKind.PRIMARY,
            HierarchyKind.SECONDARY -> 0f

            // Example: a LARGE ELEVATED button gets the large elevation dimension, while PRIMARY
            // and SECONDARY of any size stay flat at 0.
            HierarchyKind.ELEVATED -> when (sizeKind) {
                SizeKind.SMALL -> resources.getDimension(R.dimen.ltx_button_elevation_small)
                SizeKind.MEDIUM -> resources.getDimension(R.dimen.ltx_button_elevation_medium)
                SizeKind.LARGE -> resources.getDimension(R.dimen.ltx_button_elevation_large)
            }
        }
        super.setElevation(elevation)

        // set colors
        colors =
            if (isEnabled) {
                // Each branch passes a foreground (text and icon) attribute, then a background
                // attribute. In every style, ELEVATED uses the same pair as PRIMARY.
                when (styleKind) {
                    StyleKind.ACTION ->
                        when (hierarchyKind) {
                            HierarchyKind.PRIMARY -> resolveColors(
                                R.attr.Ltx_On_Accent,
                                R.attr.Ltx_Accent
                            )

                            HierarchyKind.SECONDARY -> resolveColors(
                                R.attr.Ltx_Accent,
                                R.attr.Ltx_On_Background_Whatever
                            )

                            HierarchyKind.ELEVATED -> resolveColors(
                                R.attr.Ltx_On_Accent,
                                R.attr.Ltx_Accent
                            )
                        }

                    StyleKind.TINT ->
                        when (hierarchyKind) {
                            HierarchyKind.PRIMARY -> resolveColors(
                                R.attr.Ltx_On_Accent,
                                R.attr.Ltx_Shades_700
                            )

                            HierarchyKind.SECONDARY -> resolveColors(
                                R.attr.Ltx_Shades_700,
                                R.attr.Ltx_Shades_800,
                            )

                            HierarchyKind.ELEVATED -> resolveColors(
                                R.attr.Ltx_On_Accent,
                                R.attr.Ltx_Shades_700
                            )
                        }

                    StyleKind.DESTRUCTIVE ->
                        when (hierarchyKind) {
                            HierarchyKind.PRIMARY -> resolveColors(
                                R.attr.Ltx_On_Accent,
                                R.attr.Ltx_Accent_Warning
                            )

                            HierarchyKind.SECONDARY -> resolveColors(
                                R.attr.Ltx_Accent_Warning,
                                R.attr.Ltx_Shades_900
                            )

                            HierarchyKind.ELEVATED -> resolveColors(
                                R.attr.Ltx_On_Accent,
                                R.attr.Ltx_Accent_Warning
                            )
                        }

                    StyleKind.WHITE -> when (hierarchyKind) {
                        HierarchyKind.PRIMARY -> resolveColors(
                            R.attr.Ltx_On_Background_Default,
                            R.attr.Ltx_Background_Default
                        )

                        HierarchyKind.SECONDARY -> resolveColors(
                            R.attr.Ltx_Background_Default,
                            R.attr.Ltx_Whites,
                        )

                        HierarchyKind.ELEVATED -> resolveColors(
                            R.attr.Ltx_On_Background_Default,
                            R.attr.Ltx_Background_Default
                        )
                    }
                }
            } else {
                // Disabled buttons share their colors across style kinds, except for the
                // content color of WHITE
                if (styleKind == StyleKind.WHITE) {
                    // Only WHITE keeps its background-default content color for PRIMARY and
                    // ELEVATED. Every other style uses On_Accent for those cases.
                    when (hierarchyKind) {
                        HierarchyKind.PRIMARY -> resolveColors(
                            R.attr.Ltx_On_Background_Default,
                            R.attr.Ltx_Background_Disable,
                        )

                        HierarchyKind.SECONDARY -> resolveColors(
                            R.attr.Ltx_Background_Disable,
                            R.attr.Ltx_On_Background_Disable
                        )

                        HierarchyKind.ELEVATED -> resolveColors(
                            R.attr.Ltx_On_Background_Default,
                            R.attr.Ltx_Background_Disable,
                        )
                    }
                } else {
                    when (hierarchyKind) {
                        HierarchyKind.PRIMARY -> resolveColors(
                            R.attr.Ltx_On_Accent,
                            R.attr.Ltx_Background_Disable
                        )

                        HierarchyKind.SECONDARY -> resolveColors(
                            R.attr.Ltx_Background_Disable,
                            R.attr.Ltx_On_Background_Disable
                        )

                        HierarchyKind.ELEVATED -> resolveColors(
                            R.attr.Ltx_On_Accent,
                            R.attr.Ltx_Background_Disable,
                        )
                    }

                }
            }
        // Both are packed ARGB ints, as read from the resolved theme attributes.
        val fgColor = colors.fgColor
        val bgColor = colors.bgColor

        // A positive iconInset pads the top, a negative one pads the bottom
        var topInset = 0
        var bottomInset = 0
        // In ICON_ONLY both insets stay 0. Example: iconInset = -4.4 gives topInset 0 and
        // bottomInset 4.
        if (iconMode.showsText) {
            topInset = iconInset.coerceAtLeast(0f).roundToInt()
            bottomInset = (-iconInset).coerceAtLeast(0f).roundToInt()
        }
        // applying inset here, manually, instead of using native inset structure because we're
        // adding both a positive and negative inset. We only have to do this if the icon has
        // not been already inset.
        icon?.let {
            // The first two conditions pass only for START and END. The wrap swaps the insets:
            // bottomInset becomes the drawable's top inset and topInset its bottom, the opposite
            // of the view padding set at the end.
            if ((iconMode.showsText)
                && (iconMode != IconMode.TEXT_ONLY)
                && !iconInsetApplied
            ) {
                setIcon(InsetDrawable(it, 0, bottomInset, 0, topInset))
                // This must follow setIcon, because the override resets the flag to false. Setting
                // it first would let every later update wrap the icon again.
                iconInsetApplied = true
            }
        }

        // set text color
        if (iconMode.showsText) {
            // In ICON_ONLY the text color is left untouched, since the text is cleared below.
            setTextColor(fgColor)
        }

        // We can only tint the icon if it is there.
        if (iconMode != IconMode.TEXT_ONLY) {
            // Tinting happens every update, so the icon follows the enabled and disabled colors.
            icon?.setTint(fgColor)
        }

        // configure the icon
        val intIconSize = getIconDimension(sizeKind).toInt()
        when (iconMode) {
            IconMode.TEXT_ONLY -> {
                // This goes through the setIcon override, so the inset flag is reset. The icon is
                // discarded, and switching to START or END later shows none until a new icon is
                // set.
                setIcon(null)
                setIconPadding(0)
                // iconSize has no meaning in this case
                // iconGravity has no meaning in this case
            }

            IconMode.START -> {
                iconGravity = MaterialButton.ICON_GRAVITY_START
                setIconPadding(iconPadding)
                setIconSize(intIconSize)
            }

            IconMode.END -> {
                iconGravity = MaterialButton.ICON_GRAVITY_END
                setIconPadding(iconPadding)
                setIconSize(intIconSize)
            }

            IconMode.ICON_ONLY -> {
                // Clears the text outright. A later switch to a text mode keeps it empty until
                // text is set again.
                setText("")
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                setIconPadding(0)
                setIconSize(intIconSize)
            }
        }

        // Set up the background as a rounded rect, inset vertically by the difference between
        // minHeight and the button's target height for its size
        val targetRadius = when (sizeKind) {
            SizeKind.SMALL -> resources.getDimension(R.dimen.ltx_button_target_height_small)
            SizeKind.MEDIUM -> resources.getDimension(R.dimen.ltx_button_target_height_medium)
            SizeKind.LARGE -> resources.getDimension(R.dimen.ltx_button_target_height_large)
        }
        // Example: minHeight 48 px and a target of 32 px give 8 px top and bottom, so the pill is
        // drawn 32 px tall when the view has its minimum height. A taller view draws a taller
        // pill. For the pressed color below, an opaque background (alpha 255) becomes 255*50/100 =
        // 127 while its RGB is kept.
        val radiusInset = ((minHeight - targetRadius) / 2f).roundToInt()
        // the pressed state uses half of the background alpha
        val buttonActiveColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed),
            ),
            intArrayOf(
                bgColor and 0xffffff or ((bgColor ushr 24).toUInt() * 50u / 100u).coerceIn(0u, 255u).toInt().shl(24),
                bgColor
            )
        )

        // a rectangle with circular ends: the corner radius is half the target height
        val returnValue = ShapeAppearanceModel.Builder()
        // Half the target height gives fully round ends when the drawn height equals the target.
        // For example, a 32 px target gives 16 px corners.
        returnValue.setAllCornerSizes(targetRadius / 2f)
        val shapeModel = returnValue.build()
        // The fill is a state list, so the shape switches to the half-alpha color while pressed
        // without any further call.
        val drawable = MaterialShapeDrawable(shapeModel).apply {
            this.fillColor = buttonActiveColors
        }
        // if the button is icon only, we need to inset horizontally as well
        val inset = if (iconMode == IconMode.ICON_ONLY) {
            // minWidth equals minHeight here, so 48 px and 32 px give 8 px on all four sides, a
            // 32×32 circle at minimum size.
            val horizontalRadiusInset = ((minWidth - targetRadius) / 2f).roundToInt()
            InsetDrawable(drawable, horizontalRadiusInset, radiusInset, horizontalRadiusInset, radiusInset)
        } else {
            InsetDrawable(drawable, 0, radiusInset, 0, radiusInset)
        }
        // A new background drawable is built and set on every update, replacing the previous one.
        background = inset

        // icon only buttons get no horizontal padding
        val horizontalPadding = when (iconMode) {
            // No horizontal padding lets the icon sit centered within the square minimum. The
            // vertical padding is also 0 here, because both insets stay 0 when no text shows.
            IconMode.ICON_ONLY -> 0

            IconMode.TEXT_ONLY,
            IconMode.START,
            IconMode.END -> when (sizeKind) {
                SizeKind.SMALL ->
                    resources.getDimensionPixelOffset(R.dimen.ltx_button_icon_horizontal_inset_small)

                SizeKind.MEDIUM ->
                    resources.getDimensionPixelOffset(R.dimen.ltx_button_icon_horizontal_inset_medium)

                SizeKind.LARGE ->
                    resources.getDimensionPixelOffset(R.dimen.ltx_button_icon_horizontal_inset_large)
            }
        }

        // this will internally pad content away from the background edges
        setPadding(horizontalPadding, topInset, horizontalPadding, bottomInset)
    }

    // the button must have WRAP_CONTENT height, and WRAP_CONTENT width when Icon Mode is
    // ICON_ONLY. Other values are logged and replaced
    private fun enforceWrapContent(params: ViewGroup.LayoutParams?) {
        // Changes the given params in place and logs when a value is replaced. With null params it
        // only logs, since there is nothing to change. Two warnings appear in ICON_ONLY.
        if (iconMode == IconMode.ICON_ONLY) {
            if ((params == null) || (params.width != ViewGroup.LayoutParams.WRAP_CONTENT)) {
                Log.w(TAG, "On IconMode = $iconMode, layout_width must be WRAP_CONTENT. Substituting")
                params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        if ((params == null) || (params.height != ViewGroup.LayoutParams.WRAP_CONTENT)) {
            Log.w(TAG, "Layout_height must be WRAP_CONTENT. Substituting.")
           params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

    }

    /**
     * Returns a float in pixels for the given size. Callers convert it with roundToInt or toInt.
     */
    private fun getIconDimension(kind: SizeKind) =
        when (kind) {
            SizeKind.SMALL -> resources.getDimension(R.dimen.ltx_button_icon_size_small)
            SizeKind.MEDIUM -> resources.getDimension(R.dimen.ltx_button_icon_size_medium)
            SizeKind.LARGE -> resources.getDimension(R.dimen.ltx_button_icon_size_large)
        }

    /**
     * The same value serves as both minWidth and minHeight.
     */
    private fun getMinDimension(sizeKind: SizeKind) =
        when (sizeKind) {
            SizeKind.SMALL -> context.resources.getDimension(R.dimen.ltx_button_min_dimen_small)
            SizeKind.MEDIUM -> context.resources.getDimension(R.dimen.ltx_button_min_dimen_medium)
            SizeKind.LARGE -> context.resources.getDimension(R.dimen.ltx_button_min_dimen_large)

        }

    /**
     * resolveRefs = true follows references to the final value. data is then used directly as an
     * ARGB color int for the foreground and the background.
     */
    private fun resolveColors(fgAttr: Int, @AttrRes bgAttr: Int): ColorsDescriptor {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(fgAttr, typedValue, true)
        val fgColor = typedValue.data
        val bgTypedValue = TypedValue()
        context.theme.resolveAttribute(bgAttr, bgTypedValue, true)
        val bgColor = bgTypedValue.data

        return ColorsDescriptor(fgColor, bgColor)
    }

    /**
     * The colors check skips the recompute for calls made before init has built the appearance.
     * After that, enabling or disabling swaps to the disabled color set.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (::colors.isInitialized) {
            updateAppearance()
        }
    }

    /**
     * Any new icon, including null, makes the next updateAppearance wrap it in an inset. setIcon
     * alone doesn't call updateAppearance, so a new icon stays un-inset and untinted until a
     * setter or setEnabled runs.
     */
    override fun setIcon(icon: Drawable?) {
        // on changing the icon, we change the state, unequivocally
        iconInsetApplied = false
        super.setIcon(icon)
    }

    /**
     * Params are corrected before super stores them, so the parent measures with the WRAP_CONTENT
     * values.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        enforceWrapContent(params)
        super.setLayoutParams(params)
    }

    companion object {
        private const val TAG = "LtxButton"
    }

    /**
     * fgColor tints the text and icon, and bgColor fills the background shape, whose pressed state
     * uses it at half alpha.
     */
    data class ColorsDescriptor(
        val fgColor: Int,
        val bgColor: Int,
    )
}
