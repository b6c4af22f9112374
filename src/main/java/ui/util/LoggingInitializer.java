/*
 * Configures log4j at startup from the paths ConfigurationToolKit supplies, creating the log
 * directory first so file appenders can open files there.
 */
package ui.util;

import java.io.File;

import org.apache.log4j.PropertyConfigurator;

import ui.view.product.core.configuration.ConfigurationToolKit;
import ui.view.product.core.configuration.ResourcePath;

/**
 * Configures log4j from the file that ConfigurationProperty.xml names.
 */
public final class LoggingInitializer {
    private LoggingInitializer() {
    }

    public static void initialize() {
        ResourcePath path = ConfigurationToolKit.getInstance().getResourcePath();
        new File(path.getLogDir()).mkdirs();
        // Must come before configure, since log4j resolves ${ui.logDir} only while reading the
        // file.
        System.setProperty("ui.logDir", path.getLogDir());
        PropertyConfigurator.configure(path.getLogConfigFile());
    }
}
