/*
 * Registers the nslookup tag once, then runs it: one parameter turns a host name into its address
 * or an address into a host name, and any other count of parameters gives no error and empty
 * output.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.blueworld.lassopro.LassoCall;

class NSLookupTest {
	@BeforeAll
	static void load() {
		new NSLookup().registerLassoModule();
	}

	@Test
	void looksUpANameAndAnAddress() throws Exception {
		LassoCall byName = LassoCall.run("nslookup", "localhost");
		assertEquals(0, byName.error());
		// The expected text comes from InetAddress on the same machine, so the check holds
		// whatever localhost resolves to there.
		assertEquals(InetAddress.getByName("localhost").getHostAddress(), byName.output());

		LassoCall byAddress = LassoCall.run("nslookup", "127.0.0.1");
		assertEquals(0, byAddress.error());
		assertEquals(InetAddress.getByName("127.0.0.1").getHostName(), byAddress.output());
	}

	@Test
	void anyOtherParameterCountWritesNothing() {
		for (LassoCall c : new LassoCall[] { LassoCall.run("nslookup"), LassoCall.run("nslookup", "localhost", "127.0.0.1") }) {
			assertEquals(0, c.error());
			assertEquals("", c.output());
		}
	}
}
