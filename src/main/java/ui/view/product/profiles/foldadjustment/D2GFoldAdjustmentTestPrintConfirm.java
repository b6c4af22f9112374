/*
 * Shows a fixed-layout dialog that owns a single localized message label in a vertically scrolling
 * area, plus a Close button and a Help button. One shared instance is built on first use and
 * parented to the main window. Clicking Close, closing the window, or pressing Escape on either
 * button all end in doCloseAction, which disposes the dialog. Every child is placed with absolute
 * bounds read from resource position keys. openDialog must run after construction so the dialog is
 * positioned, shown and focused in the right order.
 */
package ui.view.product.profiles.foldadjustment;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.utils.RegistOrderFocusTraversalPolicy;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;

public class D2GFoldAdjustmentTestPrintConfirm extends MDialog {

	private static final long serialVersionUID = 1L;

	private static final Log log = LogFactory
			.getLog(D2GFoldAdjustmentTestPrintConfirm.class);

	/**
	 * Lazily created shared dialog; it stays referenced after dispose, so the same object is
	 * reused on the next open.
	 */
	private static D2GFoldAdjustmentTestPrintConfirm instance = null;

	private MLabel messageArea;
	private MButton closeButton;
	
	/**
	 * Private constructor : Initialize the DialogBox
	 */
	private D2GFoldAdjustmentTestPrintConfirm() {
		super(MainWindow.getInstance());

		// Both fields are built before createContentPane runs, because that method adds
		// closeButton and wraps messageArea directly; swapping the order would add null
		// components.
		this.messageArea = this.createMessageArea();
		this.closeButton = this.createCloseButton();

		this.setTitle(new ResourceMString(
				"FoldAdjustmentTestPrintDialog_foldAdjustmentTestPrintDialog"));

		this.setResizable(false);

		this.setContentPane(this.createContentPane());

		// With a null layout, pack takes its size from the content pane's preferred size set in
		// createContentPane.
		this.pack();

		this.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent we) {
				doCloseAction();
			}
		});
	}

	/**
	 * Singleton pattern method
	 * 
	 * @return D2GFoldAdjustmentTestPrintConfirm instance
	 */
	public static D2GFoldAdjustmentTestPrintConfirm getInstance() {
		// The first call builds the dialog; later calls return the same object, even after
		// doCloseAction has disposed it.
		if (null == instance) {
			instance = new D2GFoldAdjustmentTestPrintConfirm();
		}
		return instance;
	}

	/**
	 * Set visibility = true, request focus for closeButton and set this as
	 * default button
	 */
	public void openDialog() {

		log.debug("Fold Adjustment Profile Test Confirm Opened");

		// Resets the scroll position each time, since the reused dialog may still be scrolled from
		// its last showing.
		ViewUtils.scrollToTop(this.getContentPane());
		ViewUtils.toCenterOnBasicFrame(this);
		// Makes Enter trigger Close while the dialog is up.
		this.getRootPane().setDefaultButton(this.closeButton);
		this.setVisible(true);
		this.setFocusTraversalPolicy(new RegistOrderFocusTraversalPolicy());
		// Focus is requested only after setVisible, because Swing can give focus only to a
		// component that is showing.
		this.closeButton.requestFocus();
	}

	/**
	 * Create ContentPane, setting the components to dialog
	 * 
	 * @return ContentPane component
	 */
	private Container createContentPane() {
		JPanel contentPane = new JPanel();
		// A null layout means every child must carry its own bounds; size and preferred size come
		// from the same resource key, so pack produces exactly that size.
		contentPane.setLayout(null);
		contentPane.setSize(new ResourcePosition(
				"FoldAdjustmentTestPrint2Dialog_foldAdjustmentTestPrint2Dialog")
				.getSize());
		contentPane
				.setPreferredSize(new ResourcePosition(
						"FoldAdjustmentTestPrint2Dialog_foldAdjustmentTestPrint2Dialog")
						.getSize());
		contentPane.setName("LevelThreeWindow");

		contentPane.add(this.createMessageAreaScroll());
		contentPane.add(this.createSeparator());
		contentPane.add(this.closeButton);
		contentPane.add(this.createHelpButton());

		return contentPane;
	}

	private MLabel createMessageArea() {
		MLabel messageArea = new MLabel(
				"FoldAdjustmentTestPrint2Dialog_messageAreaBiFoldMultiLabel");
		messageArea.setVerticalAlignment(SwingConstants.TOP);
		messageArea.setForeground(XeroxThemeColors.WHITE);

		return messageArea;
	}

	private Component createMessageAreaScroll() {

		JScrollPane messageAreaScroll = new JScrollPane();
		messageAreaScroll
				.setBounds(new ResourcePosition(
						"FoldAdjustmentTestPrint2Dialog_messageAreaScrollPane"));
		messageAreaScroll
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		messageAreaScroll.getViewport().setView(this.messageArea);
		messageAreaScroll.setName("MassageAreaScrollPane");
		// Keeps the scroll pane out of the focus cycle, so Tab moves only between the buttons.
		messageAreaScroll.setFocusable(false);

		return messageAreaScroll;
	}

	private Component createSeparator() {
		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
		separator.setName("HorizontalSeparator");
		separator
				.setBounds(new ResourcePosition(
						"FoldAdjustmentTestPrint2Dialog_baseSeparator"));
		return separator;
	}

	private MButton createHelpButton() {
		MButton helpButton = new MButton("CommonText_HelpButton");
		helpButton
				.setBounds(new ResourcePosition(
						"FoldAdjustmentTestPrint2Dialog_helpButton"));
		helpButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				// Opens the help page in the shared help dialog and leaves this dialog open.
				HelpKit.getInstance().openDialog("profiles9.html");
			}
		});
		// The Escape handler sits on each button rather than the dialog, so Escape closes the
		// dialog only while one of the buttons has focus.
		helpButton.addKeyListener(new EscapeKeyAdapter());
		return helpButton;
	}

	private MButton createCloseButton() {
		MButton closeButton = new MButton(
				"FoldAdjustmentTestPrint2Dialog_closeButton");
		closeButton.addKeyListener(new EscapeKeyAdapter());
		closeButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				doCloseAction();
			}
		});
		return closeButton;
	}

	/**
	 * Close the currently opened dialog
	 */
	public void doCloseAction() {
		// dispose releases the window's native resources, but the singleton keeps the object, so a
		// later openDialog shows it again.
		this.dispose();
	}

	/**
	 * Close the dialog when it receives escape key event.
	 */
	private class EscapeKeyAdapter extends KeyAdapter {

		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				doCloseAction();
			}
		}
	}
}
