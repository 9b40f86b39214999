/*
 * A radio button that can tint its button from theme colors. The constructor wraps the context
 * with a theme overlay, reads the styled attributes, applies an explicit tint from index 0 if
 * there is one, and stores the flag from index 1. When that flag is on, onAttachedToWindow and
 * setUseMaterialThemeColors install a four-state ColorStateList. The list is built once from theme
 * colors and then cached in materialTintList.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.adapty.R;
import com.google.android.material.R$styleable;

import overlay.ThemeOverlayWrapper;
import palette.ThemeColors;
import resources.ResourceColors;
import styling.ThemeEnforcer;

public class MaterialRadioButton extends AppCompatRadioButton {
   /**
    * Set from attribute index 1, which defaults to false. It is checked again on attach so that
    * the theme tint can be applied once the view is in a window.
    */
   public boolean useMaterialThemeColors;
    /**
     * Each row fixes both the enabled state and the checked state, and a negative attribute means
     * that state must be absent. So every view state matches exactly one row, and the row order
     * lines up with the colors array built below.
     */
    public static final int[][] stateSets = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
     /**
      * Stays null until the first call to getMaterialThemeColorsTintList and is never rebuilt
      * after that. Theme colors that change later therefore do not reach an existing button.
      */
     @Nullable
     public ColorStateList materialTintList;

    public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The context has to be wrapped before the superclass reads attributes. After the call,
        // getContext() returns the wrapped context, which is why the attributes below are read
        // through it.
        super(ThemeOverlayWrapper.wrap(context, attrs,  R.attr.radioButtonStyle,  2132018208), attrs,  R.attr.radioButtonStyle);
        Context context2 = this.getContext();
        TypedArray a = ThemeEnforcer.obtainStyledAttributes(context2, attrs, R$styleable.MaterialRadioButton, R.attr.radioButtonStyle, 2132018208);
        // The tint is set only when index 0 has a value. Otherwise the tint the superclass chose
        // stays in place.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ResourceColors.getColorStateList(context2, a, 0));
        }

        this.useMaterialThemeColors = a.getBoolean(1, false);
        // Both values are read before recycle, because a TypedArray must not be used after it is
        // recycled.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int[][] states = stateSets;
            int colorControlActivated = ThemeColors.getColor(this,  R.attr.colorControlActivated);
            int colorError = ThemeColors.getColor(this,  2130968864);
            int colorSurface = ThemeColors.getColor(this,  2130968880);
            // One color per state set: checked, unchecked, disabled checked, disabled unchecked.
            int[] colors = new int[states.length];
            // Each entry passes colorSurface, a second color and a fraction to ThemeColors.layer.
            // The enabled and checked row uses colorControlActivated at 1.0. The other rows use
            // colorError at 0.54 or 0.38, so the two disabled rows get the same color.
            colors[0] = ThemeColors.layer(colorSurface, colorControlActivated, 1.0F);
            colors[1] = ThemeColors.layer(colorSurface, colorError, 0.54F);
            colors[2] = ThemeColors.layer(colorSurface, colorError, 0.38F);
            colors[3] = ThemeColors.layer(colorSurface, colorError, 0.38F);
            this.materialTintList = new ColorStateList(states, colors);
        }

        return this.materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps an explicit tint applied from XML in the constructor. The theme
        // tint is used only when no tint was set.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    /**
     * Passing false sets the tint to null. That also removes any tint that came from XML, and the
     * cached list is kept for later.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }

    }
}
