package com.synonex.videoinspector;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import appserver.AppServer;

/**
 * The program's server stand-in for one test: started on a free loopback port with its data in a
 * folder of its own (a copy of stubs/server/data), and named to the program by the URL properties it reads.
 */
final class TestServer extends ExternalResource {
    private final TemporaryFolder data = new TemporaryFolder();
    AppServer server;

    @Override
    protected void before() throws Throwable {
        data.create();
        // The stand-in's own data: its membership plans and merchant ids.
        for (java.io.File file : new java.io.File("stubs/server/data").listFiles()) {
            java.nio.file.Files.copy(file.toPath(), new java.io.File(data.getRoot(), file.getName()).toPath());
        }
        server = new AppServer(0, data.getRoot()).start();
        System.setProperty("videoinspector.api.url", server.url());
        System.setProperty("videoinspector.payment.url", server.url());
    }

    /** The stand-in's data folder, where a test puts what it serves (an upgrade's release). */
    java.io.File dataDir() {
        return data.getRoot();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("videoinspector.api.url");
        System.clearProperty("videoinspector.payment.url");
        data.delete();
    }
}
