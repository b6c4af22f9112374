package ui.model;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

import ui.model.AlignmentFile.PrintType;
import ui.model.AlignmentTableColumnInfo.AlignmentTableColumnType;
import ui.model.AlignmentTableColumnInfo.AlignmentTableType;
import ui.model.DFinFoldFile.CreasePosition;
import ui.model.DFinFoldFile.FoldState;
import ui.model.DFinFoldFile.StaplePosition;

/** Profiles and table layouts are read back by a new manager on the same data folder. */
public class ProfilePersistenceTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void anAlignmentProfileIsThereAfterARestart() throws Exception {
        WriteableAlignmentFile a = new AlignmentFileManager().createAlignment().getWriteableAlignment();
        a.setFileName("Heavy Stock");
        a.setLeadRegistration(PrintType.SIDE1, 5);
        a.setSideRegistration(PrintType.SIDE2, -7);
        a.setPerpendicularity(PrintType.SIDE1, 3);
        a.setSkew(PrintType.SIDE2, -2);
        a.setTrappingHeight(PrintType.SIDE1, 4);
        a.setTrappingWidth(PrintType.SIDE2, -6);
        a.setTestPatternDensity(PrintType.SIDE2, 9);
        a.setComment("for 300 gsm");
        a.write();
        WriteableAlignmentFile b = new AlignmentFileManager().getAlignment("Heavy Stock").getWriteableAlignment();
        assertEquals(a.toProperties(), b.toProperties());
    }

    @Test
    public void aFoldProfileIsThereAfterARestart() throws Exception {
        WriteableDFinFoldFile f = new DFinFoldFileManager().createDFinFoldFile();
        f.setFileName("Crease");
        f.setPaperSize(new PaperSize(2000, 3000));
        f.setPaperType(new Stock.PaperType("Linen", false));
        f.setCoatingType(Stock.CoatingType.MATTE_COATED);
        f.setPaperSizeUnit(Stock.PaperSizeUnit.INCH);
        f.setPaperWeight(200);
        f.setPaperDirection(Tray.PaperDirection.LEF);
        f.setFoldType(DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5);
        f.setTrimCreasePaperLoopAmount1(1);
        f.setTrimCreasePaperLoopAmount2(2);
        f.setCreasePressure(3);
        f.setBiFoldSingleAdjustment(FoldState.LEFT_LONGER, 4);
        f.setBiFoldSingleCreaseAdjustment(CreasePosition.LEFT, 5);
        f.setBiFoldMultipleNumberOfSheets(2);
        f.setBiFoldMultipleAdjustment(FoldState.RIGHT_LONGER, 6);
        f.setBiFoldMultipleCreaseAdjustment(CreasePosition.RIGHT, 7);
        f.setBookletNumberOfSheets(2, 11);
        f.setBookletAdjustment(1, FoldState.LEFT_LONGER, StaplePosition.LEFT, 8, 9);
        f.setBookletCreaseAdjustment(CreasePosition.LEFT, 10);
        f.setEnvCFoldAdjustment(11, 12);
        f.setEnvZFoldAdjustment(13, 14);
        f.setZFoldHalfAdjustment(1500, 15);
        f.setCreaseBiFoldSingleAdjustment(16);
        f.setCreaseEnvCFoldAdjustment(17, 18);
        f.setCreaseEnvZFoldAdjustment(19, 20);
        f.setCreaseZFoldHalfAdjustment(21, 1480);
        f.setCreaseDoubleGateFoldAdjustment(22, 23, 24);
        f.setCreaseParallelFoldAdjustment(25, 26, 27);
        f.setCreaseAccordionFold3Adjustment(28, 29, 30);
        f.setCreaseAccordionFold4Adjustment(31, 32, 33, 34);
        f.setCreaseAccordionFold5Adjustment(35, 36, 37, 38, 39);
        f.write();
        DFinFoldFile g = new DFinFoldFileManager().getDFinFoldFile("Crease");
        assertEquals(f.toProperties(), g.toProperties());
        assertEquals(3000, g.getPaperSize().getSizeInProcess());
        assertEquals("Linen", g.getPaperType().getName());
        String read = g.getTrimCreasePaperLoopAmount1() + " " + g.getTrimCreasePaperLoopAmount2() + " " + g.getCreasePressure()
            + " " + g.getBiFoldSingleState() + " " + g.getBiFoldSingleMeasurementsA()
            + " " + g.getBiFoldSingleSheetCreasePosition() + " " + g.getBiFoldSingleMeasurementsB()
            + " " + g.getBiFoldMultipleNumberOfSheets() + " " + g.getBiFoldMultipleState() + " " + g.getBiFoldMultipleMeasurementsA()
            + " " + g.getBiFoldMultipleSheetsCreasePosition() + " " + g.getBiFoldMultipleMeasurementsB()
            + " " + g.getBookletNumberOfSheets(1) + " " + g.getBookletNumberOfSheets(2)
            + " " + g.getBookletFoldState(1) + " " + g.getBookletStaplePosition(1) + " " + g.getBookletMeasurementsA(1)
            + " " + g.getBookletMeasurementsB(1) + " " + g.getBookletCreasePosition() + " " + g.getBookletMeasurementsC()
            + " " + g.getEnvCFoldMeasurementsA() + " " + g.getEnvCFoldMeasurementsB()
            + " " + g.getEnvZFoldMeasurementsA() + " " + g.getEnvZFoldMeasurementsB()
            + " " + g.getZFoldHalfMeasurementsA() + " " + g.getZFoldHalfMeasurementsB()
            + " " + g.getCreaseBiFoldSingleSheetMeasurementsA()
            + " " + g.getCreaseEnvelopeCFoldMeasurementsA() + " " + g.getCreaseEnvelopeCFoldMeasurementsB()
            + " " + g.getCreaseEnvelopeZFoldMeasurementsA() + " " + g.getCreaseEnvelopeZFoldMeasurementsB()
            + " " + g.getCreaseZFoldHalfSheetMeasurementsA() + " " + g.getCreaseZFoldHalfSheetMeasurementsB()
            + " " + g.getCreaseDoubleGateFoldMeasurementsA() + " " + g.getCreaseDoubleGateFoldMeasurementsB()
            + " " + g.getCreaseDoubleGateFoldMeasurementsC() + " " + g.getCreaseParallelFoldMeasurementsA()
            + " " + g.getCreaseParallelFoldMeasurementsB() + " " + g.getCreaseParallelFoldMeasurementsC()
            + " " + g.getCreaseAccordionFold3MeasurementsA() + " " + g.getCreaseAccordionFold3MeasurementsB()
            + " " + g.getCreaseAccordionFold3MeasurementsC() + " " + g.getCreaseAccordionFold4MeasurementsA()
            + " " + g.getCreaseAccordionFold4MeasurementsB() + " " + g.getCreaseAccordionFold4MeasurementsC()
            + " " + g.getCreaseAccordionFold4MeasurementsD() + " " + g.getCreaseAccordionFold5MeasurementsA()
            + " " + g.getCreaseAccordionFold5MeasurementsB() + " " + g.getCreaseAccordionFold5MeasurementsC()
            + " " + g.getCreaseAccordionFold5MeasurementsD() + " " + g.getCreaseAccordionFold5MeasurementsE();
        assertEquals("1 2 3 LEFT_LONGER 4 LEFT 5 2 RIGHT_LONGER 6 RIGHT 7 2 11 LEFT_LONGER LEFT 8 9 LEFT 10"
            + " 11 12 13 14 1500 15 16 17 18 19 20 21 1480 22 23 24 25 26 27 28 29 30 31 32 33 34 35 36 37 38 39", read);
    }

    @Test
    public void aTableLayoutIsThereAfterARestart() {
        AlignmentTableColumnInfo info = new AlignmentFileManager().getAlignmentTableColumnInfo(AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST);
        List<AlignmentTableColumnType> columns = info.getColumns();
        columns.remove(AlignmentTableColumnType.COMMENT);
        columns.add(0, AlignmentTableColumnType.COMMENT);
        info.setColumns(columns);
        info.setWidth(AlignmentTableColumnType.NAME, 321);
        info.setSort(AlignmentTableColumnType.MODIFIED_DATE, AlignmentTableColumnInfo.SortOrder.DESCENDING);
        AlignmentTableColumnInfo read = new AlignmentFileManager().getAlignmentTableColumnInfo(AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST);
        assertEquals(columns, read.getColumns());
        assertEquals(321, read.getWidth(AlignmentTableColumnType.NAME));
        assertEquals(AlignmentTableColumnType.MODIFIED_DATE, read.getSort());
        assertEquals(AlignmentTableColumnInfo.SortOrder.DESCENDING, read.getSortOrder());
        assertEquals(AlignmentTableColumnType.NAME, new AlignmentFileManager()
            .getAlignmentTableColumnInfoDefault(AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST).getSort());
    }
}
