import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoValue;

import java.io.IOException;
import java.net.InetAddress;

/**
 * NSLookup is a tag that resolves a host name to its address, or an address to its host name.
 */
 
public class NSLookup extends LassoTagModule {
	/**
	 * Writes output only when exactly one parameter is given; any other count returns 0 with
	 * nothing written. Lookup failures are IOExceptions, so they set -1 and the message.
	 */
	public int format(LassoCall call, int errorCode) {
		int result = 0;
		try {
			IntValue numParams = new IntValue();
			call.getTagParamCount(numParams);
			if (numParams.intValue() == 1) {
				LassoValue param = new LassoValue();
				call.getTagParam(0, param);
				String host = param.name();
				// Resolution runs before the digit check, so a name that cannot be resolved fails
				// here for either output form.
				InetAddress inetAddress = InetAddress.getByName(host);
				// A value made only of digits and dots is an address, so its host name is looked up
				boolean isAddress = true;
				for (int i = 0; i < host.length(); i++) {
					if (!Character.isDigit(host.charAt(i)) && host.charAt(i) != '.') {
						isAddress = false;
						break;
					}
				}
				if (isAddress == true) {
					result = call.outputTagData(inetAddress.getHostName());
				} else {
					result = call.outputTagData(inetAddress.getHostAddress());
				}
			}
		} catch (IOException e) {
			result = -1;
			call.setResultMessage(e.toString());
		}
		return result;
	}

	public void registerLassoModule() {
		registerTagModule("NSLookup", "nslookup", "format", 2, "");
	}
}
