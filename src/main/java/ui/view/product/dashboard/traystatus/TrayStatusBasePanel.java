/*
 * Singleton panel that holds one TrayStatusButton per tray number, shows only the trays TrayUtils
 * reports, and arranges them in columns of up to three rows. initializeControls creates every
 * button, maps it by tray number, registers it with the focus traversal policy and adds it. Layout
 * runs once at construction and again on the UI-ready event, after which the visible buttons
 * refresh their status. ThreeRowLayouter walks the feeder chain to choose the columns, places each
 * column's visible buttons, then resizes and positions the panel itself. The panel is visible only
 * while the UI state is READY.
 */
package ui.view.product.dashboard.traystatus;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Feeder;
import ui.model.Model;
import ui.model.ModelState;
import ui.model.Tray;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.MainWindowFocusTraversalPolicy;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.dashboard.traystatus.propertydialog.TrayAutoDisplayListener;

public class TrayStatusBasePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	static private Log log = LogFactory.getLog(TrayStatusBasePanel.class);

	private static TrayStatusBasePanel instance = null;

	private TrayStatusButton trayButton1;
	private TrayStatusButton trayButton2;
	private TrayStatusButton trayButton3;
	private TrayStatusButton trayButtonHCF1_1;
	private TrayStatusButton trayButtonHCF1_2;
	private TrayStatusButton trayButtonHCF2_1;
	private TrayStatusButton trayButtonHCF2_2;
	private TrayStatusButton trayButtonMSI;
	private TrayStatusButton trayButtonInterposer;

	/**
	 * Strategy for placing buttons and sizing the panel; getLayouter always hands out the
	 * ThreeRowLayouter.
	 */
	private interface ITrayButtonLayouter {
		void layoutAndPack();
	}
	/**
	 * Rows per column: it sets the panel height, and a feeder with exactly this many trays gets
	 * the MSI button on top of its column.
	 */
	private static final int MAX_ROM_NUM = 3;
	private static final int MAX_COLUMN_NUM = 4;
	/**
	 * Each order array lists one column's trays from top to bottom; only visible buttons take a
	 * row.
	 */
	private static final Tray.TrayNo hcf2TrayWithMSIOrder[] = new Tray.TrayNo[] {
		Tray.TrayNo.MSI,
		Tray.TrayNo.HCF2_1,
		Tray.TrayNo.HCF2_2,
	};
	private static final Tray.TrayNo hcf2TrayOrder[] = new Tray.TrayNo[] {
		Tray.TrayNo.HCF2_1,
		Tray.TrayNo.HCF2_2,
	};
	private static final Tray.TrayNo hcf1TrayWithMSIOrder[] = new Tray.TrayNo[] {
		Tray.TrayNo.MSI,
		Tray.TrayNo.HCF1_1,
		Tray.TrayNo.HCF1_2,
	};
	private static final Tray.TrayNo hcf1TrayOrder[] = new Tray.TrayNo[] {
		Tray.TrayNo.HCF1_1,
		Tray.TrayNo.HCF1_2,
	};
	private static final Tray.TrayNo builtinTrayOrder[] = new Tray.TrayNo[] {
		Tray.TrayNo.TRAY1,
		Tray.TrayNo.TRAY2,
		Tray.TrayNo.TRAY3,
	};
	private static final Tray.TrayNo inserterTrayOrder[] = new Tray.TrayNo[] {
		Tray.TrayNo.DFIN_INTERPOSER,
	};

	/**
	 * Filled by createTrayStatusButton; every tray in the order arrays gets a button, so layout
	 * lookups find an entry.
	 */
	private Map<Tray.TrayNo, TrayStatusButton> trayStatusButtonMap = new HashMap<Tray.TrayNo, TrayStatusButton>();
	private ITrayButtonLayouter threeRowLayouter;

	private TrayStatusBasePanel() {
		// Must be set before initialize, because initializeControls already calls
		// layoutTrayButton, which uses this layouter.
		this.threeRowLayouter = new ThreeRowLayouter();
		this.setLayout(null);

		this.initialize();

	}

	public static TrayStatusBasePanel getInstance() {
		if (instance == null) {
			synchronized (TrayStatusBasePanel.class) {
				if (instance == null) {
					instance = new TrayStatusBasePanel();
				}
			}
		}
		return instance;
	}

	private void initialize() {

		log.debug("TrayStatusBasePanel Initialize Start");

		this.initializeControls();
		this.setVisible(this.getVisibility());

		TrayUtils.addTrayAutoDisplayListener(new TrayAutoDisplayListener());

		UIStatusKit.getInstance().addUIReadyListener(new IViewListener() {
			public void viewEventFired(final ViewEvent event) {
				traySettings();
			}
		});

		UIStatusKit.getInstance().addViewStateChangeListener(
				new IViewListener() {
					public void viewEventFired(final ViewEvent event) {
						TrayStatusBasePanel.this.setVisible(TrayStatusBasePanel.this.getVisibility());
					}
				});

		log.debug("TrayStatusBasePanel Initialize End");

	}

	/**
	 * True only for READY; every other state hides the panel.
	 */
	private boolean getVisibility() {
		final ModelState state = UIStatusKit.getInstance().getUIState();

		if (ModelState.READY == state) {
			return true;
		} else {
			return false;
		}
	}

	private void initializeControls() {

		this.trayButton1 = createTrayStatusButton(Tray.TrayNo.TRAY1);
		this.trayButton2 = createTrayStatusButton(Tray.TrayNo.TRAY2);
		this.trayButton3 = createTrayStatusButton(Tray.TrayNo.TRAY3);
		this.trayButtonHCF1_1 = createTrayStatusButton(Tray.TrayNo.HCF1_1);
		this.trayButtonHCF1_2 = createTrayStatusButton(Tray.TrayNo.HCF1_2);
		this.trayButtonHCF2_1 = createTrayStatusButton(Tray.TrayNo.HCF2_1);
		this.trayButtonHCF2_2 = createTrayStatusButton(Tray.TrayNo.HCF2_2);
		this.trayButtonMSI = createTrayStatusButton(Tray.TrayNo.MSI);
		this.trayButtonInterposer = createTrayStatusButton(Tray.TrayNo.DFIN_INTERPOSER);

		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusTray1Button(this.trayButton1);
		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusTray2Button(this.trayButton2);
		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusTray3Button(this.trayButton3);
		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusTrayHCF1_1Button(this.trayButtonHCF1_1);
		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusTrayHCF1_2Button(this.trayButtonHCF1_2);
		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusHCF2_1Button(this.trayButtonHCF2_1);
		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusTrayHCF2_2Button(this.trayButtonHCF2_2);
		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusTrayMSIButton(this.trayButtonMSI);
		MainWindowFocusTraversalPolicy.getInstance().setTrayStatusTrayDFinInterposerButton(this.trayButtonInterposer);

		this.add(this.trayButton1);
		this.add(this.trayButton2);
		this.add(this.trayButton3);
		this.add(this.trayButtonHCF1_1);
		this.add(this.trayButtonHCF1_2);
		this.add(this.trayButtonHCF2_1);
		this.add(this.trayButtonHCF2_2);
		this.add(this.trayButtonMSI);
		this.add(this.trayButtonInterposer);

		this.layoutTrayButton();
	}

	/**
	 * Re-checks which trays exist, then refreshes status only on buttons that stayed visible.
	 */
	private void traySettings() {
		layoutTrayButton();

		for (TrayStatusButton button : trayStatusButtonMap.values()) {
			if (button.isVisible()) {
				log.debug(button.getTrayNo() + " is VISIBLE n updateTrayStatus.");
				button.updateTrayStatus();
			}
		}
	}

	private TrayStatusButton createTrayStatusButton(final Tray.TrayNo trayNo) {
		TrayStatusButton trayStatusButton = new TrayStatusButton(trayNo);
		trayStatusButtonMap.put(trayNo, trayStatusButton);

		return trayStatusButton;
	}

	/**
	 * Visibility is set before layout because the layouter stacks only visible buttons.
	 */
	private void layoutTrayButton() {
		for (TrayStatusButton button : trayStatusButtonMap.values()) {
			button.setVisible(TrayUtils.hasTray(button.getTrayNo()));
		}

		getLayouter().layoutAndPack();
	}

	private ITrayButtonLayouter getLayouter() {

		log.debug("use ThreeRowLayouter.");
		return threeRowLayouter;
	}

	/**
	 * Columns go left to right: the third feeder's HCF2 column, the second feeder's HCF1 column,
	 * the built-in trays, then the interposer. Example: with three feeders and the third holding
	 * three trays, column 0 is MSI/HCF2_1/HCF2_2 and column 2 is TRAY1-3.
	 */
	private class ThreeRowLayouter implements ITrayButtonLayouter {
		public void layoutAndPack() {


			int columnNum = 0;
			Feeder feeder = Model.getInstance().getIOT().getFirstFeeder();
			if (feeder.hasNextFeeder())
			{
				feeder = feeder.nextFeeder();
				if (feeder.hasNextFeeder())
				{
					if (feeder.nextFeeder().getNumberOfTrays() == MAX_ROM_NUM)
					{
						layoutTrayButton(hcf2TrayWithMSIOrder, columnNum++);
					} else {
						layoutTrayButton(hcf2TrayOrder, columnNum++);
					}
				}
				// Here feeder is the second one in the chain.
				if (feeder.getNumberOfTrays() == MAX_ROM_NUM)
				{
					layoutTrayButton(hcf1TrayWithMSIOrder, columnNum++);
				} else {
					layoutTrayButton(hcf1TrayOrder, columnNum++);
				}
			}
			// The built-in column is always laid out, so at least one column exists.
			layoutTrayButton(builtinTrayOrder, columnNum++);

			if (TrayUtils.hasTray(Tray.TrayNo.DFIN_INTERPOSER)) {
				layoutTrayButton(inserterTrayOrder, columnNum++);
			}

			// columnNum is now the number of columns used.
			this.layoutTrayPanel(columnNum);
		}

		/**
		 * Columns sit (width-1) apart so neighbours share a one-pixel border. Example: width 100
		 * and column 2 give x = 198. y grows by height-1 per visible button only, so hidden trays
		 * leave no gap.
		 */
		private void layoutTrayButton(final Tray.TrayNo[] trayOrder, final int columnNum) {
			int pointY = 0;
			// Every column takes its width from trayButton1, so all buttons are treated as equal
			// in size.
			int buttonWidth = trayButton1.getWidth();
			int pointX = (buttonWidth - 1) * columnNum;
			for (Tray.TrayNo trayNo : trayOrder) {
				TrayStatusButton button = trayStatusButtonMap.get(trayNo);
				if (button.isVisible()) {
					button.setLocation(pointX, pointY);
					pointY += button.getHeight() - 1;
				}
			}
		}

		/**
		 * Example with 100x50 buttons and 3 columns: width 99*3+1 = 298, height 49*3+1 = 148, x 0.
		 * One column gives x 99, and two give x 49 (99/2 rounded down). This shifts a narrower
		 * panel right; three or more columns stay at x 0.
		 */
		private void layoutTrayPanel(final int columnNum) {
			int trayButtonW = trayButton1.getWidth() - 1;
			int trayPanelW = trayButtonW * columnNum + 1;
			int trayPanelH = (trayButton1.getHeight() - 1) * MAX_ROM_NUM + 1;
			int trayPanelX = 0;

			if (columnNum == 1) {
				trayPanelX = trayButtonW;
			} else if (columnNum == 2) {
				trayPanelX = trayButtonW / 2;
			}

			TrayStatusBasePanel.this.setBounds(trayPanelX, 0, trayPanelW, trayPanelH);
		}
	}
}
