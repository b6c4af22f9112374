/*
 * Keeps Swing tab titles in step with the current language by recording, for each tab added with
 * an MString title, a PageWrapper that pairs that title with the tab's component. These wrappers
 * sit in a list whose positions mirror the tab indices. Every constructor registers a listener
 * with LanguageKit, and when it fires, updateContents re-reads each recorded title and reapplies
 * the stored font. Methods that add, replace or remove tabs change both the Swing tabs and the
 * list, so list index i must keep naming the component at tab i.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;

/**
 * Multilanguage capable JTabbedPane.
 */
public class MTabbedPane extends JTabbedPane implements MComponent {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Pairs a tab's translatable title with its component so the title can be re-read on each
	 * language change.
	 */
	private class PageWrapper {
		private final MString title;
		private final Component component;
		
		private PageWrapper(MString title, Component component) {
			this.title = title;
			this.component = component;
		}
		
		private Component getComponent() {
			return component;
		}
		
		private MString getTitle() {
			return title;
		}
	}
	
	/**
	 * Registered with LanguageKit by every constructor, so all panes get language updates.
	 */
	private IViewListener languageListener = new IViewListener() {
		public void viewEventFired(ViewEvent event) {
			updateContents();
		}
	};
	
	public MTabbedPane() {
		super();
		LanguageKit.addLanguageListener(languageListener);
	}
	
	@SuppressWarnings("deprecation")
	public void finalize() throws Throwable {
		LanguageKit.removeLanguageListener(languageListener);
		super.finalize();
	}
	
	/**
	 * Indexed like the tabs: entry i belongs to the tab at index i, which updateContents checks.
	 */
	private final List<PageWrapper> components = new ArrayList<PageWrapper>();
	
	/**
	 * Reapplied on every language update and replaced only through setFont(MFont), which rejects
	 * null.
	 */
	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
	
	/**
	 * @param tabPlacement Specify where the tabs are located
	 */
	public MTabbedPane(int tabPlacement) {
		super(tabPlacement);
		LanguageKit.addLanguageListener(languageListener);
	}
	
	/**
	 * @param tabPlacement Specify where the tabs are located
	 * @param tabLayoutPolicy Specify if the tabs should be scrolled if too large or wrapped
	 */
	public MTabbedPane(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		LanguageKit.addLanguageListener(languageListener);
	}
	
	/**
	 * @deprecated
	 * @see #addTab(MString, Icon, Component)
	 */
	@Deprecated
	public void addTab(MString title, Icon icon, Component component, String tip) {
		super.addTab(title.getString(), icon, component, tip);
		// super.addTab appends the tab at the end, so adding here puts the new entry at the same
		// index as the new tab.
		components.add(new PageWrapper(title, component));
	}
	@SuppressWarnings("deprecation")
	public void addTab(MString title, Icon icon, Component component) {
		super.addTab(title.getString(), icon, component);
		components.add(new PageWrapper(title, component));
	}
	@SuppressWarnings("deprecation")
	public void addTab(MString title, Component component) {
		super.addTab(title.getString(), component);
		components.add(new PageWrapper(title, component));
	}
	@SuppressWarnings("deprecation")
	@Deprecated
	@Override
	public void addTab(String title, Icon icon, Component component, String tip) {
		super.addTab(title, icon, component, tip);
	}
	
	@SuppressWarnings("deprecation")
	@Deprecated
	@Override
	public void addTab(String title, Icon icon, Component component) {
		super.addTab(title, icon, component);
	}
	
	@SuppressWarnings("deprecation")
	@Deprecated
	@Override
	public void addTab(String title, Component component) {
		super.addTab(title, component);
	}
	
	public void updateContents() {
		for (int i = 0; i < components.size(); i++) {
			PageWrapper wraper = components.get(i);
			// Checks the index invariant by equality. A mismatch at index 2 throws a
			// RuntimeException after tabs 0 and 1 are already retitled, and the font is not
			// reapplied.
			if (getComponentAt(i).equals(wraper.getComponent())) {
				// Writes only the Swing title; the recorded MString is kept for the next update.
				super.setTitleAt(i, wraper.getTitle().getString());
			} else {
				throw new RuntimeException();
			}
		}
		if (font != null) {
			setFont(font);
		}
	}
	
	public void setFont(MFont font) {
		if (font == null) {
			throw new IllegalArgumentException("font can not be null.");
		}
		super.setFont(font.getFont());
		this.font = font;
	}
	
	/**
	 * @deprecated use {@link #setTitleAt(int, MString)}
	 */
	@Deprecated
	@Override
	public void setTitleAt(int i, String title) {
		super.setTitleAt(i, title);
	}
	
	public void setTitleAt(int i, MString title) {
		// Keeps the current component and goes through setTab, so the new MString is recorded and
		// translated on later updates.
		this.setTab(i, title, components.get(i).getComponent());
	}
	
	public void removeAll() {
		super.removeAll();
		// Cleared together with the tabs so the list stays empty and aligned.
		components.clear();
	}
	
	@Override
	public void removeTabAt(int index) {
		// Fetched before removal, because afterwards the index names a different tab or none.
		Component component = getComponentAt(index);
		super.removeTabAt(index);
		for (int i = 0; i < components.size(); i++) {
			// Matches by identity and removes only the first match, so later entries shift down
			// one index just as the tabs do.
			if (components.get(i).getComponent() == component) {
				components.remove(i);
				break;
			}
		}
	}
	
	public void setTab(int i, MString title, Component component) {
		PageWrapper wrapper = new PageWrapper(title, component);
		// Uses set rather than add: index i must already hold an entry, or an
		// IndexOutOfBoundsException is thrown before any tab changes.
		components.set(i, wrapper);
		super.setTitleAt(i, title.getString());
		super.setComponentAt(i, component);
	}
	
}
