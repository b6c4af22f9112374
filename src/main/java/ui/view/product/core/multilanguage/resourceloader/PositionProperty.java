/*
 * Holds one UI element's bounds and the id of its parent element, as a serializable value that the
 * position loader builds from XML and looks up by id.
 */
package ui.view.product.core.multilanguage.resourceloader;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public final class PositionProperty implements Serializable {	
	private static final long serialVersionUID = -5773649669030191185L;

	/**
	 * Used for x and y until bounds are set, so an element that was never placed can be told apart
	 * from one placed at the origin.
	 */
	public static final int NA_VALUE = -3000;
	
	/**
	 * Parent object's ID
	 */
	private String parentId = "";
	
	/**
	 * My ID
	 */
	private String id = "";

	/**
	 * <code>Rectangle</code> object of position
	 */
	private Rectangle rect = new Rectangle(NA_VALUE, NA_VALUE, 0, 0);
	
	/**
	 * Constructor of <code>PositionProperty</code>
	 */
	public PositionProperty(String id) {
		this.id = id;
	}
	
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	/**
	 * Returns the stored Rectangle itself, so setLocation and any change made to the result act on
	 * the same object.
	 */
	public Rectangle getBounds() {
		return rect;
	}
	
	public void setBounds(Rectangle rect) {
		this.rect = rect;
	}
	
	public double getX() {
		return rect.getX();
	}
	
	public double getY() {
		return rect.getY();
	}
	
	public double getHeight() {
		return rect.getHeight();
	}
	
	public Point getLocation() {
		return rect.getLocation();
	}
	
	public void setLocation(Point pt) {
		rect.setLocation(pt);
	}

	public double getWidth() {
		return rect.getWidth();
	}
}
