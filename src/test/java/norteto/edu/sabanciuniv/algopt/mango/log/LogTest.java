/*
 * Both tests write into a fresh temporary folder and inspect the files that appear there. The
 * first test builds an XML log with XMLLogger, then parses the single saved file and checks where
 * the messages, the iteration number and the summary values end up. The second test configures
 * log4j from properties, so that logger "timestamped" writes through TimestampAppender. It then
 * checks that the file name gains a numeric suffix and that the logged line is stored as it was
 * written.
 */
package norteto.edu.sabanciuniv.algopt.mango.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LogTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void xmlLogHoldsMessagesSummaryAndExecutionTime() throws Exception {
		XMLLogger logger = new XMLLogger(folder.getRoot().getPath());
		logger.StartXml("RM");
		logger.addIteration(1);
		// By the assertions below, a true flag files a message under SystemMessages and false
		// under RegularMessages.
		logger.addMessage("Agent1", "PING_REQUEST", true, "m1");
		logger.addMessage("Agent2", "SOLUTION_REPLY", false, "m2");
		// The file appears once this is called, named "rm" plus digits; the first argument shows
		// up as NumberOfSenders.
		logger.addRMSummary(2, 5, "rm");

		File[] saved = folder.getRoot().listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("rm\\d+\\.xml"));
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(saved[0]);
		assertEquals("m1", ((Element) doc.getElementsByTagName("SystemMessages").item(0))
				.getElementsByTagName("ID").item(0).getTextContent());
		assertEquals("m2", ((Element) doc.getElementsByTagName("RegularMessages").item(0))
				.getElementsByTagName("ID").item(0).getTextContent());
		assertEquals("1", ((Element) doc.getElementsByTagName("Iteration").item(0))
				.getAttribute("number"));
		assertEquals("2", doc.getElementsByTagName("NumberOfSenders").item(0).getTextContent());
		assertTrue(doc.getElementsByTagName("ExecutionTime").item(0).getTextContent()
				.matches("\\d+"));
	}

	@Test
	public void timestampAppenderWritesToATimestampedFile() throws Exception {
		Properties config = new Properties();
		config.setProperty("log4j.logger.timestamped", "INFO, ts");
		// Keeps the line away from root appenders so only the timestamped file gets it.
		config.setProperty("log4j.additivity.timestamped", "false");
		config.setProperty("log4j.appender.ts", TimestampAppender.class.getName());
		config.setProperty("log4j.appender.ts.File", new File(folder.getRoot(), "run.log").getPath());
		config.setProperty("log4j.appender.ts.layout", "org.apache.log4j.PatternLayout");
		PropertyConfigurator.configure(config);
		Logger.getLogger("timestamped").info("one line");
		// Detaches the appender so later logging in this JVM does not write into the temporary
		// folder.
		Logger.getLogger("timestamped").removeAllAppenders();

		File[] written = folder.getRoot().listFiles();
		assertEquals(1, written.length);
		assertTrue(written[0].getName().matches("run_\\d+\\.log"));
		assertEquals("one line", Files.readAllLines(written[0].toPath()).get(0));
	}
}
