/*
 * Holds the settings for drawing watermark text: where it goes, text size and color, margin,
 * background box and padding, line spacing, date pattern and shadow. Each field starts with a
 * usable default and can be changed through plain getters and setters. Values ending in Sp or Dp
 * are stored unconverted. Setters do no checking, so a null position or date pattern is kept as
 * given. Being Serializable, an instance can be passed between components whole.
 */
package app.watermark;

import java.io.Serializable;

public class WatermarkConfig implements Serializable {
	/**
	 * The default corner is bottom right.
	 */
	private Position position = Position.BOTTOM_RIGHT;
    private float textSizeSp = 28f;
    private int textColor = 0xFFFFFFFF;  // 纯白
    private float marginDp = 16f;        // 边距
    private int backgroundColor = 0x66000000; // 黑色半透明背景（40% 不透明）
    private float backgroundPaddingDp = 8f;
    private float lineSpacingMultiplier = 1.2f;
    /**
     * The pattern is kept as plain text; nothing here checks that it is valid.
     */
    private String dateFormat = "yyyy-MM-dd HH:mm:ss";
    private boolean textShadowEnabled = true;
    /**
     * An alpha of 0xAA is 170 out of 255, so the shadow is partly see-through.
     */
    private int shadowColor = 0xAA000000; // 阴影：半透明黑色
    private float shadowRadius = 3f;
    /**
     * The shadow offsets are stored as float values; the default is one unit right and one unit
     * down.
     */
    private float shadowDx = 1f;
    private float shadowDy = 1f;
    
	public int getBackgroundColor() {
		return backgroundColor;
	}
	public float getBackgroundPaddingDp() {
		return backgroundPaddingDp;
	}
	public String getDateFormat() {
		return dateFormat;
	}
	public float getLineSpacingMultiplier() {
		return lineSpacingMultiplier;
	}
	public float getMarginDp() {
		return marginDp;
	}
	public Position getPosition() {
		return position;
	}
	public float getShadowRadius() {
		return shadowRadius;
	}
	public int getShadowColor() {
		return shadowColor;
	}
	public float getShadowDx() {
		return shadowDx;
	}
	public float getShadowDy() {
		return shadowDy;
	}
	public int getTextColor() {
		return textColor;
	}
	public float getTextSizeSp() {
		return textSizeSp;
	}
	public boolean isTextShadowEnabled() {
		return textShadowEnabled;
	}
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	public void setBackgroundPaddingDp(float backgroundPaddingDp) {
		this.backgroundPaddingDp = backgroundPaddingDp;
	}
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
	public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
		this.lineSpacingMultiplier = lineSpacingMultiplier;
	}
	public void setMarginDp(float marginDp) {
		this.marginDp = marginDp;
	}
	public void setPosition(Position position) {
		this.position = position;
	}
	public void setShadowRadius(float shadowRadius) {
		this.shadowRadius = shadowRadius;
	}
	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}
	public void setShadowDx(float shadowDx) {
		this.shadowDx = shadowDx;
	}
	public void setShadowDy(float shadowDy) {
		this.shadowDy = shadowDy;
	}
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
	public void setTextSizeSp(float textSizeSp) {
		this.textSizeSp = textSizeSp;
	}
	public void setTextShadowEnabled(boolean textShadowEnabled) {
		this.textShadowEnabled = textShadowEnabled;
	}
	
	/**
	 * Nine anchor points, three rows by three columns, from top-left through bottom-right.
	 */
	public static enum Position {
        TOP_LEFT,TOP_CENTER, TOP_RIGHT, 
        CENTER_LEFT,CENTER, CENTER_RIGHT, 
        BOTTOM_LEFT,BOTTOM_CENTER, BOTTOM_RIGHT
    }
}
