/*
 * Builds the label "ClientAnim: " followed by ClientAnimUtils.currentState as text.
 */
package net.taltenix.faw.procedures;

import net.taltenix.faw.utils.ClientAnimUtils;

public class Debug1Procedure {
	public static String execute() {
		return "ClientAnim: " + ClientAnimUtils.currentState + ""; 
	}
}
