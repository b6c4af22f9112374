/*
 * Reads the configured position file into a map of PositionProperty entries keyed by id. Each
 * entry that names a parent is also added to an index from that parent id to its children, in
 * registration order. The file path comes from the resource configuration, not from a language.
 */
package ui.view.product.core.multilanguage.resourceloader;

import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import ui.model.framework.UIResourceNotFoundException;
import ui.view.framework.xml.XMLResourceLoader;
import ui.view.product.core.configuration.ConfigurationToolKit;

public class XMLPositionResourceLoader extends XMLResourceLoader {

	private static final String CONTENT_TAG = "Position";
	private static final String ID_ATT = "id";
	private static final String PID_ATT = "parentid";
	private static final String X_ATT = "x";
	private static final String Y_ATT = "y";
	private static final String WIDTH_ATT = "width";
	private static final String HEIGHT_ATT = "height";

	private final Map<String, PositionProperty> positionMap = new HashMap<String, PositionProperty>();
	/**
	 * Maps each parent id to the positions that name it as their parent.
	 */
	private final Map<String, List<PositionProperty>> parentRefMap = new HashMap<String, List<PositionProperty>>();

	public XMLPositionResourceLoader() {
		try {
			final String fileName = ConfigurationToolKit.getInstance().getResourcePath().getPositionFile();
			// This check runs only when assertions are enabled. Otherwise a null name reaches the
			// File constructor, and the resulting exception is wrapped below.
			assert fileName != null : "position file name is null.";
			load(new File(fileName), CONTENT_TAG);
		} catch (final Exception ex) {
			throw new UIResourceNotFoundException(ex);
		}
	}



	private static PositionProperty createPosition(Element element) {
		PositionProperty coord = new PositionProperty(element.getAttribute(ID_ATT));
		coord.setParentId(element.getAttribute(PID_ATT));
		coord.setBounds(createBounds(element));
		return coord;
	}

	/**
	 * Each of the four attributes is parsed on its own, and a missing or non-numeric one becomes
	 * 0. For example, x="10" with no y gives Rectangle(10, 0, w, h).
	 */
	private static Rectangle createBounds(Element element) {
		int x = 0, y = 0, w = 0, h = 0;
		try {
			x = Integer.parseInt(element.getAttribute(X_ATT));
		}
		catch (final NumberFormatException e) {}
		try {
			y = Integer.parseInt(element.getAttribute(Y_ATT));
		}
		catch (final NumberFormatException e) {}
		try {
			w = Integer.parseInt(element.getAttribute(WIDTH_ATT));
		}
		catch (final NumberFormatException e) {}
		try {
			h = Integer.parseInt(element.getAttribute(HEIGHT_ATT));
		}
		catch (final NumberFormatException e) {}
		return new Rectangle(x, y, w, h);
	}

	/**
	 * A parent id does not have to be registered as a position itself. Children are grouped under
	 * the raw parentid string, and entries without a parentid are kept only in positionMap.
	 */
	protected void registProperty(Element element) {
		PositionProperty c = createPosition((Element)element);
		positionMap.put(c.getID(), c);
		String pid = element.getAttribute(PID_ATT);
		if (pid.length() > 0) {
			List<PositionProperty> children = parentRefMap.get(pid);
			if (children == null) {
				children = new ArrayList<PositionProperty>();
				parentRefMap.put(pid, children);
			}
			children.add(c);
		}
	}

	public PositionProperty getPosition(String id) {

		return (PositionProperty) positionMap.get(id);
	}

	/**
	 * An unknown parent id gets a new empty list rather than null.
	 */
	public List<PositionProperty> getChildren(String id) {
		if (parentRefMap.containsKey(id)) {
			return (List<PositionProperty>) parentRefMap.get(id);
		}
		else {
			return new ArrayList<PositionProperty>();
		}
	}

	public boolean containsKey(String id) {

		return positionMap.containsKey(id);
	}
}
