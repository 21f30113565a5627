/*
 * Checks that DirectoryRecord equality and hash code depend on the agent id and not on the second
 * constructor argument, so a record built without one still finds the stored record in a HashSet.
 */
package norteto.edu.sabanciuniv.algopt.mango.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;

public class DirectoryRecordTest {

	@Test
	public void recordsOfOneAgentAreFoundWhateverTheirAuthentication() {
		DirectoryRecord record = new DirectoryRecord("Agent1", "key", null, null);
		DirectoryRecord sameAgent = new DirectoryRecord("Agent1", null, null, null);
		assertEquals(record, sameAgent);
		assertEquals(record.hashCode(), sameAgent.hashCode());
		HashSet<DirectoryRecord> records = new HashSet<DirectoryRecord>();
		records.add(record);
		assertTrue(records.contains(sameAgent));
	}
}
