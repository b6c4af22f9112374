/*
 * Label made to look and act like a drop-down button. A child label holding an icon sits at its
 * left edge, and pressing that child opens the internal menu's popup just below it while switching
 * the icon to its selected image. A popup listener switches the icon back as the popup hides, so
 * the icon follows the popup's visibility. Items passed to add go into that internal menu.
 * setEnabled also reaches the child label, and updateContents also refreshes the menu. A main
 * method builds a small test frame.
 */
package ui.view.product.core.components;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MMenu;
import ui.view.product.core.utils.ViewUtils;

/**
 * 
 * 带菜单的按钮
 * 注意：这个组件是模拟的按钮，但实际上是一个label！
 * 
 */
public final class MenuBearingButton extends MLabel {

	private static final long serialVersionUID = 1L;

	// 按钮
	private JLabel button = new JLabel();

	// 菜单
	private MMenu mMenu = new MMenu();


	/**
	 * 构造函数
	 */
	public MenuBearingButton() {
		Icon selectableIcon = ViewUtils.createImageIcon("btn_menu_selectable.png");
		final Icon selectedIcon = ViewUtils.createImageIcon("btn_menu_selected.png");

		int buttonX = 0;
		// The size is set as preferred, current, maximum and minimum so layouts keep it fixed.
		// setSize matters here because getHeight is read below, before any layout, to center the
		// child icon.
		Dimension d = new Dimension(80, 42);
		setPreferredSize(d);
		setSize(d);
		setMaximumSize(d);
		setMinimumSize(d);

		// 设置
		setLayout(null);

		// 按钮
		button.setIcon(selectableIcon);
		// Under the null layout nothing sizes the child label, so it is sized to its icon by hand.
		button.setSize(button.getIcon().getIconWidth(), button.getIcon().getIconHeight());
		// This centers the icon vertically: with a height of 42 and a 30-pixel-tall icon, y is (42
		// - 30) / 2 = 6.
		button.setLocation(buttonX, (getHeight() - button.getIcon().getIconHeight())/2);
		add(button);
		// Swing applies the icon-text gap only when an icon is present, so a blank icon is set for
		// both the normal and disabled states to make the gap below push this label's text right
		// of the child icon.
		Icon blank = new BlankIcon(0,0);
		setIcon(blank);
		setDisabledIcon(blank);
		setHorizontalTextPosition(SwingConstants.RIGHT);
		setHorizontalAlignment(SwingConstants.LEFT);
		// For a 30-pixel-wide icon the gap is 0 + 30 + 6 = 36.
		setIconTextGap(buttonX + button.getIcon().getIconWidth() + 6);

		// 按钮的事件
		button.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				JPopupMenu popup = mMenu.getPopupMenu();
				// The visibility test stops a press made while the popup is open from showing it
				// again. isEnabled is this outer label's state, which setEnabled keeps in step
				// with the child.
				if (! popup.isVisible() && isEnabled()) {
					popup.show(button, 0, button.getHeight() + 3);	// 3可以使菜单和按钮之间有一点点的间隔
					button.setIcon(selectedIcon);
				}
			}
		});

		// 菜单的事件
		mMenu.getPopupMenu().addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			}
			// The normal icon is restored whenever the popup hides, whether an item was chosen or
			// the menu was dismissed.
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				button.setIcon(selectableIcon);
			}
			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}

	/**
	 * Because the parameter type is JMenuItem, this overload is chosen over
	 * Container.add(Component) for such arguments. The item lands in the popup menu, not inside
	 * this label.
	 */
	public JMenuItem add(final JMenuItem item) {
		return mMenu.add(item);
	}

	/**
	 * 设置状态
	 * @param b boolean 状态
	 */
	public void setEnabled(final boolean b) {
		// The child is disabled too, so the icon and this label's text change state together.
		button.setEnabled(b);
		super.setEnabled(b);
	}

	/**
	 * Refreshes this label's own contents first, then the internal menu's.
	 */
	public void updateContents() {
		super.updateContents();
		mMenu.updateContents();
	}

	/**
	 * 测试代码
	 * @param args String[]
	 */
	public static void main(String[] args) {
		// Two instances with three plain items each go into a menu bar. Enable and disable buttons
		// switch both of them together with an ordinary label laid out the same way, so the two
		// can be compared.
		JMenuBar bar = new JMenuBar();
		final MenuBearingButton menu1 = new MenuBearingButton();
		final JMenuItem item1 = new JMenuItem("item1");
		final JMenuItem item2 = new JMenuItem("item2");
		final JMenuItem item3 = new JMenuItem("item3");
		menu1.add(item1);
		menu1.add(item2);
		menu1.add(item3);
		final MenuBearingButton menu2 = new MenuBearingButton();
		final JMenuItem item11 = new JMenuItem("item1");
		final JMenuItem item12 = new JMenuItem("item2");
		final JMenuItem item13 = new JMenuItem("item3");
		menu2.add(item11);
		menu2.add(item12);
		menu2.add(item13);
		bar.add(menu1);
		bar.add(menu2);

		JFrame f = new JFrame("MenuBearingButton Test !!!");
		f.setJMenuBar(bar);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// label
		final JLabel label = new JLabel();
		label.setIcon(new BlankIcon(40,10));
		label.setDisabledIcon(new BlankIcon(40,10));
		label.setHorizontalTextPosition(SwingConstants.RIGHT);
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setIconTextGap(50);
		label.setText("label label");

		// button
		JButton enableB = new JButton("enable");
		JButton disableB = new JButton("disable");
		enableB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menu1.setEnabled(true);
				menu2.setEnabled(true);
				label.setEnabled(true);
			}
		});
		disableB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menu1.setEnabled(false);
				menu2.setEnabled(false);
				label.setEnabled(false);
			}
		});

		f.getContentPane().add(enableB, BorderLayout.NORTH);
		f.getContentPane().add(disableB, BorderLayout.SOUTH);
		f.setSize(400,200);
		f.setVisible(true);
	}
}
