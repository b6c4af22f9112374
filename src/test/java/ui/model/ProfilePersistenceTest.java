/*
 * Writes alignment profiles and table layouts through one AlignmentFileManager and reads them
 * through a new manager on the same data folder. Each test gets its own folder through the Rule,
 * so the two tests share nothing.
 */
package ui.model;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

import ui.model.AlignmentFile.PrintType;
import ui.model.AlignmentTableColumnInfo.AlignmentTableColumnType;
import ui.model.AlignmentTableColumnInfo.AlignmentTableType;

/** Profiles and table layouts are read back by a new manager on the same data folder. */
public class ProfilePersistenceTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void anAlignmentProfileIsThereAfterARestart() throws Exception {
        // Each setter uses a different side and sign, so a value stored under the wrong side or
        // with its sign lost would make the comparison fail.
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
        // toProperties gives the whole stored form, so one comparison covers every field.
        assertEquals(a.toProperties(), b.toProperties());
    }

    @Test
    public void aTableLayoutIsThereAfterARestart() {
        AlignmentTableColumnInfo info = new AlignmentFileManager().getAlignmentTableColumnInfo(AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST);
        List<AlignmentTableColumnType> columns = info.getColumns();
        // COMMENT is moved to the first column; removing it first keeps it from appearing twice.
        columns.remove(AlignmentTableColumnType.COMMENT);
        columns.add(0, AlignmentTableColumnType.COMMENT);
        // No write call follows: setColumns, setWidth and setSort must store the layout
        // themselves, since a new manager reads it back next.
        info.setColumns(columns);
        info.setWidth(AlignmentTableColumnType.NAME, 321);
        info.setSort(AlignmentTableColumnType.MODIFIED_DATE, AlignmentTableColumnInfo.SortOrder.DESCENDING);
        AlignmentTableColumnInfo read = new AlignmentFileManager().getAlignmentTableColumnInfo(AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST);
        assertEquals(columns, read.getColumns());
        assertEquals(321, read.getWidth(AlignmentTableColumnType.NAME));
        assertEquals(AlignmentTableColumnType.MODIFIED_DATE, read.getSort());
        assertEquals(AlignmentTableColumnInfo.SortOrder.DESCENDING, read.getSortOrder());
        // The default layout still sorts by NAME, so the stored change leaves the defaults alone.
        assertEquals(AlignmentTableColumnType.NAME, new AlignmentFileManager()
            .getAlignmentTableColumnInfoDefault(AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST).getSort());
    }
}
