package ui.model;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.ClassRule;
import org.junit.Test;

/** A port taken by another program is reported, and bound once it is free. */
public class PortInUseTest {
    @ClassRule
    public static StandInFixture fixture = new StandInFixture(false);

    @Test
    public void aTakenPortIsReportedUntilItIsFree() throws Exception {
        ServerSocket other = new ServerSocket(fixture.port, 1, InetAddress.getByName("127.0.0.1"));
        // listen, notifyViewReady and start run by hand here, after the port is taken, so the
        // model's first bind attempt fails.
        fixture.listen();
        Model.getInstance().notifyViewReady();
        Model.getInstance().start();
        fixture.await("port CANNOT_BIND_BY_ALREADY_IN_USE");
        other.close();
        fixture.await("port READY");
        Model.getInstance().shutdown();
    }
}
