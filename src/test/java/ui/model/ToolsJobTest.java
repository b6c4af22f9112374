package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import standin.printer.JobRunner;
import standin.printer.PrinterStandIn;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.StartConflictException;

/** Tools jobs run by the printer stand-in: their ends, the one-job rule and the ILS readings. */
public class ToolsJobTest {
    @ClassRule
    public static StandInFixture fixture = new StandInFixture(true);
    private static PrinterStandIn printer;
    private static JobManager jobs;

    @BeforeClass
    public static void start() {
        printer = fixture.printer;
        jobs = Model.getInstance().getJobManager();
    }

    @Test
    public void aJobRunsToCompleteAndCountsItsSheets() throws Exception {
        printer.command("load TRAY1");
        ToolsJob job = job(ToolsJob.Type.STOCK_TESTPRINT, JobInfo.TrayNo.TRAY1, 3, JobInfo.DupMode.SD);
        Events events = new Events();
        job.start(events);
        assertEquals(Job.EndFactor.COMPLETE, events.awaitEnd());
        assertTrue(events.started);
        assertTrue(events.states.contains(Job.DetailsInfoState.PRINTING));
        assertEquals(3, job.getMadeCount());
        JobRunner.Record printed = JobRunner.lastJob();
        assertEquals("STOCK_TESTPRINT TRAY1 2 3 COMPLETE GRID90_204",
                printed.type + " " + printed.tray + " " + printed.sides + " " + printed.getMade() + " "
                        + printed.getEnd() + " " + printed.get("pattern"));
        assertEquals(null, jobs.getCurrentJob());
    }

    @Test
    public void anEmptyTrayRefusesTheStartOrEndsTheJob() throws Exception {
        printer.command("empty TRAY2");
        ToolsJob job = job(ToolsJob.Type.STOCK_TESTPRINT, JobInfo.TrayNo.TRAY2, 5, JobInfo.DupMode.SS);
        try {
            job.start(new Events());
            fail("started from an empty tray");
        } catch (StartConflictException e) {
            assertEquals("NoPaper", e.getStartConflict().getId());
        }
        job.destroy();
        printer.command("load TRAY2 2");
        job = job(ToolsJob.Type.STOCK_TESTPRINT, JobInfo.TrayNo.TRAY2, 5, JobInfo.DupMode.SS);
        Events events = new Events();
        job.start(events);
        assertEquals(Job.EndFactor.NO_PAPER, events.awaitEnd());
        assertEquals(2, job.getMadeCount());
        assertEquals("NO_PAPER", JobRunner.lastJob().getEnd());
    }

    @Test
    public void aCancelledJobEndsCancelled() throws Exception {
        printer.command("load TRAY1");
        ToolsJob job = job(ToolsJob.Type.STOCK_TESTPRINT, JobInfo.TrayNo.TRAY1, 50, JobInfo.DupMode.SS);
        Events events = new Events();
        job.start(events);
        job.cancel();
        assertEquals(Job.EndFactor.CANCELLED, events.awaitEnd());
        assertTrue(events.states.contains(Job.DetailsInfoState.WAIT_FOR_CANCELLING));
        assertTrue(job.getMadeCount() < 50);
        assertEquals("CANCELLED", JobRunner.lastJob().getEnd());
    }

    @Test
    public void aSecondJobIsRefusedWhileOneRuns() throws Exception {
        printer.command("load TRAY1");
        ToolsJob job = job(ToolsJob.Type.STOCK_TESTPRINT, JobInfo.TrayNo.TRAY1, 50, JobInfo.DupMode.SS);
        Events events = new Events();
        job.start(events);
        try {
            jobs.createJob(ToolsJob.Type.ALIGNMENT_TESTPRINT);
            fail("second job created");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        } finally {
            job.cancel();
            events.awaitEnd();
        }
    }

    @Test
    public void theBestSecondTransferSheetDependsOnTheRange() throws Exception {
        printer.command("load TRAY1");
        assertEquals(2 + " " + 1, xferBestSheets(10));
        assertEquals(4 + " " + 2, xferBestSheets(5));
    }

    @Test
    public void autoAlignmentMeasuresTheProfilesOffsets() throws Exception {
        printer.command("load TRAY1");
        WriteableAlignmentFile profile =
                Model.getInstance().getAlignmentFileManager().createAlignment().getWriteableAlignment();
        profile.setLeadRegistration(AlignmentFile.PrintType.SIDE1, 0);
        int[] first = alignment(profile);
        profile.setLeadRegistration(AlignmentFile.PrintType.SIDE1, 5);
        int[] second = alignment(profile);
        assertEquals(first[0] - 50, second[0]);
        assertEquals(first[1], second[1]);
    }

    /** Runs an auto alignment print; measured side 1 lead offset and corrected side 1 lead. */
    private int[] alignment(AlignmentFile profile) throws Exception {
        ILS ils = Model.getInstance().getIOT().getILS();
        ils.startILSSetUp();
        ToolsJob job = jobs.createJob(ToolsJob.Type.ILS_ALIGNMENT);
        WriteableToolsJobInfo info = job.createWriteableToolsJobInfo();
        info.setAlignment(profile);
        info.setTrayNo(JobInfo.TrayNo.TRAY1);
        info.setPaperDirection(Tray.PaperDirection.LEF);
        info.setTestPatternDensityLevel(new ToolsJobInfo.TestPatternDensityLevel(4, 6));
        info.write();
        Events events = new Events();
        job.start(events);
        assertEquals(Job.EndFactor.COMPLETE, events.awaitEnd());
        int[] result = {ils.getAlignmentSetup().getLeadRegistration(AlignmentSetup.PrintType.SIDE1),
            ils.getAlignmentFile().getLeadRegistration(AlignmentFile.PrintType.SIDE1)};
        ils.decide(ILS.Type.ILS_ALIGNMENT);
        ils.finishILSSetUp();
        job.destroy();
        return result;
    }

    /** Runs an auto second transfer voltage print with the range on both sides. */
    private String xferBestSheets(int range) throws Exception {
        ILS ils = Model.getInstance().getIOT().getILS();
        ils.startILSSetUp();
        ToolsJob job = job(ToolsJob.Type.ILS_SECOND_XFER_VOLTAGE, JobInfo.TrayNo.TRAY1, 1, JobInfo.DupMode.SD);
        WriteableToolsJobInfo info = job.createWriteableToolsJobInfo();
        info.setSecondTransferVoltageRange(AdvancedStock.SecondTransferVoltageSide.SIDE1, range);
        info.setSecondTransferVoltageRange(AdvancedStock.SecondTransferVoltageSide.SIDE2, range);
        info.write();
        Events events = new Events();
        job.start(events);
        assertEquals(Job.EndFactor.COMPLETE, events.awaitEnd());
        String best = ils.getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE1)
                + " " + ils.getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE2);
        ils.finishILSSetUp();
        job.destroy();
        return best;
    }

    private static ToolsJob job(ToolsJob.Type type, JobInfo.TrayNo tray, int sets, JobInfo.DupMode dup)
            throws Exception {
        ToolsJob job = jobs.createJob(type);
        WriteableToolsJobInfo info = job.createWriteableToolsJobInfo();
        info.setTrayNo(tray);
        info.setNumberOfSet(sets);
        info.setDupMode(dup);
        info.setTestPattern(ToolsJobInfo.TestPattern.GRID90_204);
        info.write();
        return job;
    }

    /** What a job reports. */
    private static class Events implements ToolsJobHandler {
        final CountDownLatch end = new CountDownLatch(1);
        final List<Job.DetailsInfoState> states = new CopyOnWriteArrayList<Job.DetailsInfoState>();
        volatile boolean started;
        volatile Job.EndFactor endFactor;

        public void started() {
            started = true;
        }

        public void detailsInfoStateChanged(Job.DetailsInfoState state) {
            states.add(state);
        }

        public void finished(Job.EndFactor factor) {
            endFactor = factor;
            end.countDown();
        }

        public void recoverableFinished(Job.EndFactor factor) {
            finished(factor);
        }

        Job.EndFactor awaitEnd() throws InterruptedException {
            assertTrue("job did not end", end.await(20, TimeUnit.SECONDS));
            return endFactor;
        }
    }
}
