package ui.view.product.profiles.foldadjustment;

import java.text.DecimalFormat;

import ui.model.DFinFoldFile;
import ui.model.Model;
import ui.model.PaperSize;
import ui.model.PaperWeightRange;
import ui.model.Stock;
import ui.model.framework.ResourceException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * Profile dialog for D2G.
 *
 */
public class D2GProfile extends MDialog {

    // ComboBox items
    private MComboBox foldTypeCombo = createFoldTypeCombo();
    private MComboBox paperSizeCombo = createPaperSizeCombo();
    private MComboBox coatingCombo = createCoatingCombo();

    // Paper weight fields
    private SoundableSpinner weightSpinner = createWeightSpinner();
    private MLabel weightRange = createWeightRange();

    // The DFIN file names
    private String dfinFileName = null;

    // DFIN profile coating type, uncoated by default
    private Stock.CoatingType dfinCoatingType = Stock.CoatingType.UNCOATED;

    // DFIN profile paper type, plain by default
    private Stock.PaperType dfinPaperType = Stock.PaperType.PLAIN;

    private int dfinPaperWeight = 90;

    private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;

    private class FoldTypeData implements RowData {
        private final DFinFoldFile.FoldType foldType;
        private final String fileName;
        private final MString text;

        //-----------------------------------------------------------//
        // Constructor                                               //
        //-----------------------------------------------------------//
        private FoldTypeData(DFinFoldFile.FoldType foldType) {
            this.foldType = foldType;
            this.fileName = ProfileUtils.getIconNameByD2GFoldType(foldType);
            this.text = ProfileUtils.getD2GProfileFoldTypeString(foldType);
        }

        //-----------------------------------------------------------//
        // Getter                                                    //
        //-----------------------------------------------------------//
        private DFinFoldFile.FoldType getFoldType() {
            return foldType;
        }

        //-----------------------------------------------------------//
        // RowData implementation                                    //
        //-----------------------------------------------------------//
        @Override
        public MString getText() {
            return text;
        }

        @Override
        public String getFileName() {
            return fileName;
        }
    }

    // Coating type data
    private class CoatingData implements RowData {
        private final Stock.CoatingType coatingType;
        private final String fileName;
        private final MString text;

        //-----------------------------------------------------------//
        // Constructor                                               //
        //-----------------------------------------------------------//
        private CoatingData(Stock.CoatingType coatingType) {
            this.coatingType = coatingType;
            this.fileName = ProfileUtils.getIconNameByCoatingType(coatingType);
            this.text = TrayUtils.getCoatingTypeString(coatingType);
        }

        //-----------------------------------------------------------//
        // RowData implementation                                    //
        //-----------------------------------------------------------//
        @Override
        public String getFileName() {
            return fileName;
        }

        private Stock.CoatingType getCoatingType() {
            return coatingType;
        }

        @Override
        public MString getText() {
            return text;
        }
    }

    //-----------------------------------------------------------//
    // ValueType, correspond to a, b, c, d, or e value           //
    //-----------------------------------------------------------//
    private static final class ValueType {
        private static ValueType TYPE_A = new ValueType();
        private static ValueType TYPE_B = new ValueType();
        private static ValueType TYPE_C = new ValueType();
        private static ValueType TYPE_D = new ValueType();
        private static ValueType TYPE_E = new ValueType();
    }

    /**
     * Initialize weight settings.
     */
    private void initializeWeight() {
        PaperWeightRange paperWeightRange =
                getWeightRange(dFinFoldType, dfinCoatingType, dfinPaperType);
        double minValue = (double) paperWeightRange.getLowerBound();
        double maxValue = (double) paperWeightRange.getUpperBound();

        ((SoundableSpinnerModel) weightSpinner.getModel()).setMinimum(minValue);
        ((SoundableSpinnerModel) weightSpinner.getModel()).setMaximum(maxValue);

        // Adjust dfinPaperWeight if necessary and set the value into weightSpinner.
        // If dfinPaperWeight is out of range, use getCurrentValue() to get nearest valid value.
        // Reflect the value to dfinPaperWeight as well, truncated to an integer.
        Object obj  = getCurrentValue(dfinPaperWeight, minValue, maxValue);
        Double dval = new Double(90);
        if (obj instanceof Double) {
            dval = (Double) obj;
        }
        int iWeight = (int) (dval.doubleValue());
        if (iWeight != dfinPaperWeight) {
            dfinPaperWeight = iWeight;
        }
        weightSpinner.setValue(getCurrentValue(dfinPaperWeight, minValue, maxValue));

        weightRange.setText(getRangeLabelText("D2GProfileDialog_weightRangeLabel",
                paperWeightRange.getLowerBound(), paperWeightRange.getUpperBound()));
    }

    /**
     * Gets the dialog title.
     * @param isNew    if true when new profile otherwise edit existing profile
     * @param fileName file name
     * @return dialog title
     */
    private MString getDialogTitle(boolean isNew, String fileName) {
        if (isNew) {
            return new ResourceMString("D2GProfileDialog_titleNewString");
        } else {
            MString pattern = new ResourceMString("D2GProfileDialog_titleEditString");
            MString contents[] = new MString[1];
            contents[0] = new FixMString(fileName);
            return new FormattedCompositeMString(pattern, contents);
        }
    }

    /**
     * Gets absolute minimum value.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return absolute minimal value
     */
    private double getAbsoluteMinValue(ValueType valueType) {
        // Z-Fold Half Sheet(a)
        if (ValueType.TYPE_A == valueType
                && DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            // -10 to +10 around the default
            return ProfileUtils.getMeasurementValue(getZFoldHalfOffsetDefault())
                    - 10.0;
        // Crease Z-Fold Half Sheet(b)
        } else if (ValueType.TYPE_B == valueType
                && DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            return ProfileUtils.getMeasurementValue(getCreaseZFoldHalfOffsetDefault())
                    - 10.0;
        }
        // -20 to +20
        else if (ProfileUtils.isCreaseFold(dFinFoldType)) {
            return -20.0;
        }
        return 0.0;
    }

    /**
     * Gets absolute maximum value.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return absolute maximum value
     */
    private double getAbsoluteMaxValue(ValueType valueType) {
        // Z-Fold Half Sheet(a)
        if (ValueType.TYPE_A == valueType
                && DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            return ProfileUtils.getMeasurementValue(getZFoldHalfOffsetDefault())
                    + 10.0;
        // Crease Z-Fold Half Sheet(b)
        } else if (ValueType.TYPE_B == valueType
                && DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            return ProfileUtils.getMeasurementValue(getCreaseZFoldHalfOffsetDefault())
                    + 10.0;
        }
        // -20 to +20
        else if (ProfileUtils.isCreaseFold(dFinFoldType)) {
            return 20.0;
        // 10 or 20
        } else if (ProfileUtils.isBiFold(dFinFoldType))  {
            if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType
                    || DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
                if (ValueType.TYPE_B == valueType) {
                    return 10.0;
                }
            } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
                if (ValueType.TYPE_C == valueType) {
                    return 10.0;
                }
            }
        }
        return 20.0;
    }

    /**
     * Gets relative minimum value.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return obtain relative minimum value
     */
    private int getRelativeMinValue(ValueType valueType) {
        if (ProfileUtils.isCreaseFold(dFinFoldType) || ProfileUtils.isFolderFold(dFinFoldType)) {
            if (ValueType.TYPE_A == valueType) {
                return getMeasurementRangeMinValue(getMeasurementA());
            } else if (ValueType.TYPE_B == valueType) {
                return getMeasurementRangeMinValue(getMeasurementB());
            } else if (ValueType.TYPE_C == valueType) {
                return getMeasurementRangeMinValue(getMeasurementC());
            } else if (ValueType.TYPE_D == valueType) {
                return getMeasurementRangeMinValue(getMeasurementD());
            } else if (ValueType.TYPE_E == valueType) {
                return getMeasurementRangeMinValue(getMeasurementE());
            }
        }
        return 0;
    }

    /**
     * Gets relative maximum value.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return obtain relative maximum value
     */
    private int getRelativeMaxValue(ValueType valueType) {
        if (ProfileUtils.isCreaseFold(dFinFoldType) || ProfileUtils.isFolderFold(dFinFoldType)) {
            if (ValueType.TYPE_A == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementA());
            } else if (ValueType.TYPE_B == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementB());
            } else if (ValueType.TYPE_C == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementC());
            } else if (ValueType.TYPE_D == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementD());
            } else if (ValueType.TYPE_E == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementE());
            }
        }
        return 20;
    }

    /**
     * Gets the number of digits.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return number of digits
     */
    private int getLimit(ValueType valueType) {
        final String format = "##0.0";
        int periodAfterLen = format.substring(format.indexOf(".")).length();
        int len = (Integer.toString(new Double(getRelativeMaxValue(valueType)).intValue()))
                .length() + periodAfterLen;
        return len;
    }

    /**
     * Gets paper weight range.
     * @param foldType    Fold type to apply to the information
     * @param coatingType Coating type to apply to the information
     * @param paperType   Paper type to apply to the information
     */
    private PaperWeightRange getWeightRange(DFinFoldFile.FoldType foldType,
            Stock.CoatingType coatingType, Stock.PaperType paperType) {
        if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return getDFinFoldFileManager().getBookletPaperWeightRange(coatingType);
        } else {
            if (ProfileUtils.isFolderFold(foldType)) {
                return new PaperWeightRange(60, 90);
            } else if (ProfileUtils.isCreaseFold(foldType)) {
                return new PaperWeightRange(106, 350);
            }
        }
        return new PaperWeightRange(52, 350);
    }

    /**
     * Gets the number of digits.
     * @param value maximum value
     * @return number of digits
     */
    private int getLimit(double value) {
        final String format = "##0.0";
        int periodAfterLen = format.substring(format.indexOf(".")).length();
        int len = (Integer.toString(new Double(value).intValue())).length() + periodAfterLen;
        return len;
    }

    /**
     * Gets absolute format.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return get the format including the minimum and maximum values.
     */
    private MString getAbsoluteRangeText(ValueType valueType) {
        ResourceMString pattern = getRangeResourceMString(valueType);
        MString contents[] = new MString[2];
        contents[0] = new FixMString((new Double(getAbsoluteMinValue(valueType))).doubleValue());
        contents[1] = new FixMString((new Double(getAbsoluteMaxValue(valueType))).doubleValue());
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Gets relative format.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return get the format including the minimum and maximum values.
     */
    private MString getRelativeRangeText(ValueType valueType) {
        ResourceMString pattern = getRangeResourceMString(valueType);
        MString contents[] = new MString[2];
        contents[0] = new FixMString(ProfileUtils.getMeasurementValue(getRelativeMinValue(valueType)));
        contents[1] = new FixMString(ProfileUtils.getMeasurementValue(getRelativeMaxValue(valueType)));
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Gets relative format.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @param min       minimum value
     * @param max       maximum value
     * @return get the format including the minimum and maximum values.
     */
    private MString getRelativeRangeText(ValueType valueType, double min, double max) {
        ResourceMString pattern = getRangeResourceMString(valueType);
        MString contents[] = new MString[2];
        contents[0] = new FixMString((new Double(min)).doubleValue());
        contents[1] = new FixMString((new Double(max)).doubleValue());
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Gets the fold relative value.
     * @param foldState      fold state
     * @param absoluteValue  absolute value
     * @param relativeValue  value which become default value in this dialog
     * @param selectIndex    selected drop down index
     * @return value which become default value in this dialog
     */
    private int getFoldRelativeValue(DFinFoldFile.FoldState foldState, int absoluteValue,
            int relativeValue, int selectIndex) {
        if (selectIndex == 1) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                return absoluteValue + relativeValue;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                return absoluteValue - relativeValue;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                return absoluteValue - relativeValue;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                return absoluteValue + relativeValue;
            }
        }
        return (absoluteValue + relativeValue);
    }

    /**
     * Gets the staple relative value.
     * @param staplePosition staple position of left, center or right
     * @param absoluteValue  absolute value
     * @param relativeValue  value which become default value in this dialog
     * @param selectIndex    selected drop down index
     * @return value which become default value in this dialog
     */
    private int getStapleRelativeValue(DFinFoldFile.StaplePosition staplePosition,
            int absoluteValue, int relativeValue, int selectIndex) {
        if (selectIndex == 1) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                return absoluteValue + relativeValue;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                return absoluteValue - relativeValue;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                return absoluteValue - relativeValue;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                return absoluteValue + relativeValue;
            }
        }
        return (absoluteValue + relativeValue);
    }

    /**
     * Gets the crease relative value.
     * @param creasePosition crease position of left, center or right
     * @param absoluteValue  absolute value
     * @param relativeValue  value which become default value in this dialog
     * @param selectIndex    selected drop down index
     * @return value which become default value in this dialog
     */
    private int getCreaseRelativeValue(DFinFoldFile.CreasePosition creasePosition,
            int absoluteValue, int relativeValue, int selectIndex) {
        if (selectIndex == 1) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                return absoluteValue + relativeValue;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                return absoluteValue - relativeValue;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                return absoluteValue - relativeValue;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                return absoluteValue + relativeValue;
            }
        }
        return (absoluteValue + relativeValue);
    }

    /**
     * Gets the measurement range minimum value.
     * @param absoluteValue absolute value
     * @return measurement range minimum value
     */
    private int getMeasurementRangeMinValue(int absoluteValue) {
        int relativeRangeMin =
                ProfileUtils.toMeasurementModelValue(-20.0) - absoluteValue;
        // limitation on absolute value
        if (relativeRangeMin < ProfileUtils.toMeasurementModelValue(-20.0)) {
            relativeRangeMin = ProfileUtils.toMeasurementModelValue(-20.0);
        }

        // limitation on absolute value
        if (ProfileUtils.isFolderFold(dFinFoldType)) {
            relativeRangeMin = ProfileUtils.toMeasurementModelValue(0.0) - absoluteValue;
        }
        return relativeRangeMin;
    }

    /**
     * Gets the measurement range maximum value.
     * @param absoluteValue absolute value
     * @return measurement range maximum value
     */
    private int getMeasurementRangeMaxValue(int absoluteValue) {
        int relativeRangeMax =
                ProfileUtils.toMeasurementModelValue(20.0) - absoluteValue;
        // limitation on absolute value
        if (relativeRangeMax > ProfileUtils.toMeasurementModelValue(20.0)) {
            relativeRangeMax = ProfileUtils.toMeasurementModelValue(20.0);
        }

        // limitation on absolute value
        if (ProfileUtils.isFolderFold(dFinFoldType)) {
            relativeRangeMax =
                    ProfileUtils.toMeasurementModelValue(20.0) - absoluteValue;
        }
        return relativeRangeMax;
    }

    /**
     * Gets fold relative range maximum value.
     * @param foldState         fold state
     * @param absoluteValue     absolute value
     * @param selectIndex       selected drop down index
     * @return fold relative range maximum value
     */
    private int getFoldRelativeRangeMaxValue(DFinFoldFile.FoldState foldState,
            int absoluteValue, int selectIndex) {
        int relativeMax = ProfileUtils.toMeasurementModelValue(20.0);
        if (selectIndex == 1) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                return relativeMax - absoluteValue;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                return relativeMax;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                return relativeMax;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                return relativeMax - absoluteValue;
            }
        }
        return relativeMax;
    }

    /**
     * Gets staple relative range maximum value.
     * @param staplePosition    staple position
     * @param absoluteValue     absolute value
     * @param selectIndex       selected drop down index
     * @return staple relative range maximum value
     */
    private int getStapleRelativeRangeMaxValue(DFinFoldFile.StaplePosition staplePosition,
            int absoluteValue, int selectIndex) {
        int relativeMax = ProfileUtils.toMeasurementModelValue(20.0);
        if (selectIndex == 1) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                return relativeMax - absoluteValue;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                return relativeMax;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                return relativeMax;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                return relativeMax - absoluteValue;
            }
        }
        return relativeMax;
    }

    /**
     * Gets crease relative range maximum value.
     * @param creasePosition    crease position
     * @param absoluteValue     absolute value
     * @param selectIndex       selected drop down index
     * @return crease relative range maximum value
     */
    private int getCreaseRelativeRangeMaxValue(DFinFoldFile.CreasePosition creasePosition,
            int absoluteValue, int selectIndex) {
        int relativeMax = ProfileUtils.toMeasurementModelValue(10.0);
        if (selectIndex == 1) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                return relativeMax - absoluteValue;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                return relativeMax;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                return relativeMax;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                return relativeMax - absoluteValue;
            }
        }
        return relativeMax;
    }

    /**
     * Gets the resource MString.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return resource MString
     */
    private ResourceMString getRangeResourceMString(ValueType valueType) {
        ResourceMString resourceString;
        if (ValueType.TYPE_A == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_aValueBiSingleRangeLabel");
        } else if (ValueType.TYPE_B == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_bValueBiSingleRangeLabel");
        } else if (ValueType.TYPE_C == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_cValueBookletCreaseRangeLabel");
        } else if (ValueType.TYPE_D == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_dValueCreaseAccordion4FoldRangeLabel");
        } else if (ValueType.TYPE_E == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_eValueCreaseAccordion5FoldRangeLabel");
        } else {
            resourceString = new ResourceMString("D2GProfileDialog_aValueBiSingleRangeLabel");
        }
        return resourceString;
    }

    /**
     * Gets the sheets in set for booklet fold type.
     * @return sheets in set for booklet
     */
    private int getSheetsInSetBooklet() {
        return (Model.getInstance().getDFinFoldFileManager().getBookletNumberOfSheetsMax(
                ((D2GProfile.CoatingData)
                coatingCombo.getSelectedItem()).getCoatingType(),
                ProfileUtils.getIntValue(weightSpinner)));
    }

    /**
     * Gets current value(Double).
     * @param value      value
     * @param minValue   minimum value
     * @param maxValue   maximum value
     * @return Double type object
     */
    private Object getCurrentValue(int value, double minValue, double maxValue) {
        if (value < minValue) {
            return minValue;
        }

        if (maxValue < value) {
            return maxValue;
        }

        return (double) value;
    }

    /**
     * Gets current value.
     * @param value      value
     * @param minValue   minimum value
     * @param maxValue   maximum value
     * @return current value
     */
    private Object getCurrentValue(int value, int minValue, int maxValue) {
        if (value < minValue) {
            return minValue;
        }

        if (maxValue < value) {
            return maxValue;
        }

        return value;
    }

    /**
     * Gets the range validation.
     * @param value      value
     * @param minValue   minimum value
     * @param maxValue   maximum value
     * @return valid value
     */
    private int getRangeValidation(int value, int minValue, int maxValue) {
        return Integer.parseInt(getCurrentValue(value, minValue, maxValue).toString());
    }

    /**
     * Gets range label text.
     * @param minMaxLabelKey min-max range label key
     * @param min            minimum value
     * @param max            maximum value
     * @return range label text
     */
    private MString getRangeLabelText(String minMaxLabelKey, double min, double max) {
        DecimalFormat df = new DecimalFormat("0");

        if (min == max) {
            return new FixMString(df.format(min));
        } else {
            ResourceMString pattern = new ResourceMString(minMaxLabelKey);
            MString contents[] = new MString[2];
            contents[0] = new FixMString(df.format(min));
            contents[1] = new FixMString(df.format(max));
            return new FormattedCompositeMString(pattern, contents);
        }
    }

    /**
     * Gets the crease description absolute label.
     * @param dFinFoldType fold type
     * @return crease description absolute label
     */
    private ResourceMString getCreaseDescriptionAbsoluteLabel(DFinFoldFile.FoldType dFinFoldType) {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return new ResourceMString("D2GProfileDialog_cValueBookletCreaseLabel");
        } else {
            return new ResourceMString("D2GProfileDialog_bValueBiSingleLabel");
        }
    }

    /**
     * Gets the crease description Absolute ValueType.
     * @param dFinFoldType fold type
     * @return crease description Absolute ValueType
     */
    private ValueType getCreaseDescriptionAbsoluteValueType(DFinFoldFile.FoldType dFinFoldType) {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return ValueType.TYPE_C;
        } else {
            return ValueType.TYPE_B;
        }
    }

    /**
     * Gets unique profile name.
     * @param isNew if true when new profile otherwise edit existing profile
     * @return unique profile name
     * @throws ResourceException file manager exception
     */
    private String getUniqueProfileName(boolean isNew) throws ResourceException {
        if (isNew) {
            return Model.getInstance().getDFinFoldFileManager().generateNewFileName(
                    "Fold Adjustment ");
        }
        return dfinFileName;
    }

    /**
     * Gets index by fold type.
     * @param foldType fold type
     * @return index
     */
    private int getIndexByFoldType(DFinFoldFile.FoldType foldType) {
        // Preset for fold type
        for (int i = 0; i < foldTypeCombo.getItemCount(); i++) {
            D2GProfile.FoldTypeData data = (D2GProfile.FoldTypeData) foldTypeCombo.getItemAt(i);
            if (foldType == data.getFoldType()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Gets index by paper size.
     * @param paperSize paper size
     * @return index
     */
    private int getIndexByPaperSize(PaperSize paperSize) {
        // Preset for paper size
        if (paperSize.isStandard()) {
            // When the paper size is standard
            for (int i = 0; i < paperSizeCombo.getItemCount(); i++) {
                D2GProfile.PaperSizeData data = (D2GProfile.PaperSizeData)
                        paperSizeCombo.getItemAt(i);
                if (paperSize == data.getPaperSize()) {
                    // Select standard paper size
                    return i;
                }
            }
            // Select default paper size
            return 0;
        }
        // Select custom paper size
        return paperSizeCombo.getItemCount() - 1;
    }

    /**
     * Gets index by coating type.
     * @param coatingType coating type
     * @return index
     */
    private int getIndexByCoatingType(Stock.CoatingType coatingType) {
        // Preset for coating type
        for (int i = 0; i < coatingCombo.getItemCount(); i++) {
            D2GProfile.CoatingData data = (D2GProfile.CoatingData) coatingCombo.getItemAt(i);
            if (coatingType == data.getCoatingType()) {
                return i;
            }
        }
        return 0;
    }
}
