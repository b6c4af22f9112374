package ui.view.product.profiles.foldadjustment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile;
import ui.model.PaperSize;
import ui.model.PaperSizeFile;
import ui.model.Tray;
import ui.model.WriteableDFinFoldFile;
import ui.model.framework.ResourceException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;

public class D2GProfile extends MDialog {

  private Log logger = LogFactory.getLog(D2GProfile.class);

  private MTextField nameField = createNameField();

  private MComboBox foldTypeCombo = createFoldTypeCombo();

  private MComboBox paperSizeCombo = createPaperSizeCombo();


  private MRadioButton longEdgeFeedRadioButton =
      createRadioButton("D2GProfileDialog_LEFRadioButton");

  private MRadioButton shortEdgeFeedRadioButton =
      createRadioButton("D2GProfileDialog_SEFRadioButton");

  private WriteableDFinFoldFile profile = null;

  private PaperSize dfinPaperSize = PaperSize.PAPERSIZE_A4;

  private Tray.PaperDirection dPaperDirection = Tray.PaperDirection.SEF;

  private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;

  private boolean initializing = false;

  private boolean paperSizeInitializing = false;

  private void initializePaperSizeCombo(boolean isNew) {
    paperSizeInitializing = true;

    paperSizeCombo.removeAllItems();

    PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);

    for (PaperSize paperSize : paperSizeList) {
      paperSizeCombo.addItem(new PaperSizeData(paperSize));
    }


    if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
      // Add the stored custom paper sizes
      try {
        for (PaperSizeFile paperSize : getCustomPaperSizes()) {
          if (paperSize != null) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(),
                                                     paperSize.getPaperSizeUnit()));
          }
        }
      }
      catch (ResourceAccessErrorException e) {
        logger.debug("getCustomPaperSizes() Error occured!");
        e.printStackTrace();
      }
      // Entry for defining a new custom size
      paperSizeCombo.addItem(new PaperSizeData(null));
      // A registered profile with a non-standard size needs its custom size in the list
      if (ProfileUtils.isRegisted(profile) && initializing &&
          !profile.getPaperSize().isStandard()) {
        setCustomPaperSizeItemToComboBox();
      }
    }
    if (isNew) {
      // New profile: select the first size in the list
      selectPaperSize(paperSizeList[0]);
      dfinPaperSize = paperSizeList[0];
    }
    else {
      selectPaperSize(dfinPaperSize);
    }

    paperSizeInitializing = false;
  }

  private void updatePaperSizeCombo() {
    initializing = true;
    paperSizeInitializing = true;

    paperSizeCombo.removeAllItems();

    PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);

    for (PaperSize paperSize : paperSizeList) {
      paperSizeCombo.addItem(new PaperSizeData(paperSize));
    }


    if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
      // Add the stored custom paper sizes
      try {
        for (PaperSizeFile paperSize : getCustomPaperSizes()) {
          if (paperSize != null) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(),
                                                     paperSize.getPaperSizeUnit()));
          }
        }
      }
      catch (ResourceAccessErrorException e) {
        logger.debug("getCustomPaperSizes() Error occured!");
        e.printStackTrace();
      }
      // Entry for defining a new custom size
      paperSizeCombo.addItem(new PaperSizeData(null));
    }
    initializing = false;
    paperSizeInitializing = false;
  }

  protected PaperSizeFile[] getCustomPaperSizes() throws ResourceAccessErrorException {
    getCustomPaperSizeDialog().setDFinFoldType(dFinFoldType);

    return getCustomPaperSizeDialog().getCustomPaperSizeFiles();
  }

  private void resetPaperSizeCombo() {
    paperSizeInitializing = true;

    paperSizeCombo.removeAllItems();

    PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);

    for (PaperSize paperSize : paperSizeList) {
      paperSizeCombo.addItem(new PaperSizeData(paperSize));
    }


    if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
      // Add the stored custom paper sizes
      try {
        for (PaperSizeFile paperSize : getCustomPaperSizes()) {
          if (paperSize != null) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(),
                                                     paperSize.getPaperSizeUnit()));
          }
        }
      }
      catch (ResourceAccessErrorException e) {
        logger.debug("getCustomPaperSizes() Error occured!");
        e.printStackTrace();
      }
      // Entry for defining a new custom size
      paperSizeCombo.addItem(new PaperSizeData(null));
    }

    // Reset the selection to the first size in the list
    selectPaperSize(paperSizeList[0]);

    paperSizeInitializing = false;
  }

  private void initializePaperOrientation() {
    shortEdgeFeedRadioButton.setSelected(true);
    longEdgeFeedRadioButton.setEnabled(false);
    shortEdgeFeedRadioButton.setEnabled(false);
    longEdgeFeedRadioButton.setVisible(true);
    shortEdgeFeedRadioButton.setVisible(true);

    if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_ENV_C_FOLD != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 != dFinFoldType) {

      if (null != paperSizeCombo.getSelectedItem()) {
        PaperSize paperSize =
            ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();

        // Square paper: the feed direction is not shown
        if (paperSize.getSizeInProcess() == paperSize.getSizeCrossProcess()) {
          longEdgeFeedRadioButton.setVisible(false);
          shortEdgeFeedRadioButton.setVisible(false);
        }
      }
    }
    else {
      if (null != paperSizeCombo.getSelectedItem()) {
        PaperSize paperSize = ((PaperSizeData)
                               paperSizeCombo.getSelectedItem()).getPaperSize();

        if (paperSize.isStandard()) {
          // Standard sizes that may be fed in either direction
          if (PaperSize.PAPERSIZE_A4 == paperSize ||
              PaperSize.PAPERSIZE_LETTER == paperSize ||
              PaperSize.PAPERSIZE_226_310 == paperSize ||
              PaperSize.PAPERSIZE_KAKUGATA_3GOU == paperSize ||
              PaperSize.PAPERSIZE_85_130 == paperSize ||
              PaperSize.PAPERSIZE_KIKU_8 == paperSize) {
            longEdgeFeedRadioButton.setEnabled(true);
            shortEdgeFeedRadioButton.setEnabled(true);
            if (Tray.PaperDirection.LEF == dPaperDirection) {
              longEdgeFeedRadioButton.setSelected(true);
            }
            else {
              shortEdgeFeedRadioButton.setSelected(true);
            }
          }
        }
        else {
          if (paperSize.getSizeInProcess() < paperSize.getSizeCrossProcess()) {
            longEdgeFeedRadioButton.setSelected(true);
            longEdgeFeedRadioButton.setEnabled(false);
            shortEdgeFeedRadioButton.setEnabled(false);
          }
          else {
            if (paperSize.getSizeInProcess() == paperSize.getSizeCrossProcess()) {
              shortEdgeFeedRadioButton.setSelected(true);
              longEdgeFeedRadioButton.setVisible(false);
              shortEdgeFeedRadioButton.setVisible(false);
            }
          }
        }
      }
    }
  }

  private void initializeData(boolean isNew) throws ResourceException {
    nameField.setText(new FixMString(getUniqueProfileName(isNew)));
    nameField.setCaretPosition(0);

    foldTypeCombo.setSelectedIndex(getIndexByFoldType(dFinFoldType));

    initializePaperWeightRange();
    initializeWeight();
    initializeSheetsInSet();
    initializeMeasurementData();
    initializeCreaseData();
    initializeFoldObject();

    initializeCreaseData(isNew);
  }
}
