/*
 * Reads one EnOcean telegram from the serial stream on each receive call. A header byte starts the
 * frame, the byte at index 2 names the gateway, and the type byte at index 3 sets a base length of
 * 14 or 25 bytes. Unless the type fixes the length, one byte after the base frame is read. The
 * marker 0xB5 there extends the frame by 10 bytes and is remembered for that gateway in
 * fromGatewayLongMsg. The frame is then verified with ValletoEnOceanEvcChecksum.
 */
package com.valleto.valletoEnOceanEvc.comm;

import com.tridium.ndriver.comm.LinkMessage;

import java.io.InputStream;
import java.util.logging.Logger;

public class ValletoEnOceanEvcLinkMessage extends LinkMessage {
	
	public ValletoEnOceanEvcLinkMessage(int maxLen) {
		super(maxLen);
	}
	
	/* Message Flow Bytes */
	private static final int IDLE 			= 0;
	private	static final int READ_DATA		= 1;
	private static final int FINISHED		= 3;
	private static final int START_BYTE_1	= 0xA5;
	private static final int START_BYTE_0	= 0x5A;
	private static final int START_BYTE_OPT_1 = 0xB5;
	@SuppressWarnings("unused")
	private static final int START_BYTE_OPT_0 = 0x5B;
	
	/*  Array of EnOcean devices (Gateways) to detect which msg size is needed */
	private boolean[] fromGatewayLongMsg = new boolean [256];
	/** Local Vars **/
	private int state 				= IDLE;
	private int dataIdx				= 0;
	/**
	 * This is the frame length at which reading stops. It is set from the type byte on every frame
	 * and raised by 10 when the frame is extended.
	 */
	private int END_BYTE			= 63;
	private boolean long_msg		= false;
	@SuppressWarnings("unused")
	private int message_type 		= 0;
	private int message_len			= 0;
	@SuppressWarnings("unused")
	private boolean lock	 		= false;
	private boolean doCRC			= false;
	@SuppressWarnings("unused")
	private boolean wasFastMessage  = false;
	
	/*
	 * Current Gateway 
	 */
	private boolean endFixed	= false;
	private boolean currentLongMsg = false;
	private int currentGatewayAddress = 0;
	
	Logger logger = Logger.getLogger("valletoEnOceanEvc");
	
	public boolean receive(InputStream in) throws Exception {
		state = IDLE;
		dataIdx = 0;
		
		while (state != FINISHED) {
			int charIn = in.read();
			if (charIn < 0) return false; // end of stream
			
			if (charIn == START_BYTE_1 && state == IDLE) {
				dataIdx = 2;
				buffer[0] = (byte)charIn;
				buffer[1] = START_BYTE_0;
				state = READ_DATA;
						
				// The byte after 0xA5 is consumed without being checked, and index 1 always holds
				// the constant 0x5A.
				in.read();
				continue;
			}
			
			if (charIn == START_BYTE_0 && state == IDLE) {
				dataIdx = 2;
				buffer[0] = (byte)START_BYTE_1;
				buffer[1] = START_BYTE_0;
				state = READ_DATA;
			} else if(state == READ_DATA) {
				
				switch (dataIdx) {
					case 2: {
						currentGatewayAddress = charIn;
						currentLongMsg = fromGatewayLongMsg[currentGatewayAddress];
					} break;
					case 3: {
						long_msg = false;
						endFixed = false;

						// Example: type 0xD1 gives END_BYTE 25 and long_msg, so the checksum sits
						// at index 24. Every other type gives 14, with the checksum at index 13.
						switch (charIn) {
							case 0x05:
							case 0x06:
							case 0x07:
							case START_BYTE_1:
							case 0xD5:
							case 0xF6: {
									END_BYTE = 14;
								} break;
							
							case 0x58:
							case 0x59: {
								END_BYTE = 14;
								endFixed = true;
							} break;
							
							case 0x6B:
							case 0xFF: {
								END_BYTE = 14;
								endFixed = true;
							}
							break;
						
							case 0xD1:
							case 0xD2: {
								END_BYTE = 25; 
								long_msg = true;
							} break;
							
							default: 
								END_BYTE = 14;
						} 
					} break;
					case 4: {
						// Type 0xFF followed by 0x00 clears endFixed, so such frames still get the
						// extra byte read after the base frame.
						if (buffer[3] == (byte)0xFF && charIn == 0x0) {
							endFixed = false;
						}
					} break;
				}

					buffer[dataIdx++] = (byte)charIn;
					if (dataIdx == END_BYTE) {
				
					if (endFixed) {
						dataIdx = 0;
						message_len = END_BYTE;
						doCRC = true;
						break;
					}
					
					
					// The extra byte is consumed whether or not it extends the frame.
					int c = in.read();
					if (c == -1) {
						fromGatewayLongMsg[currentGatewayAddress] = false;
						message_len = END_BYTE;
						doCRC = true;
						dataIdx = 0;
						break;
						}

					// Any byte but the extension marker ends the frame; a 0xA5 starts the next one.
					if (c != START_BYTE_OPT_1) {
						fromGatewayLongMsg[currentGatewayAddress] = false;
						message_len = END_BYTE;
						doCRC = true;
						dataIdx = 0;
						break;
					}
					
					// Example: a 14-byte frame followed by 0xB5 stores the marker at index 14 and
					// now ends at 24 bytes. Because endFixed is set, there is no second extra
					// read.
					if (c == START_BYTE_OPT_1 ) {
						fromGatewayLongMsg[currentGatewayAddress] = true;
						END_BYTE += 10;
						endFixed = true;
						message_len = END_BYTE;
						buffer[dataIdx++] = (byte)c;
					}

					}
				}
			}
		
		// Checked as a received frame, so the sum starts at index 0.
		if(doCRC && buffer[0] != 0) {
			ValletoEnOceanEvcChecksum ck = new ValletoEnOceanEvcChecksum();
			// message_len is passed as the buffer size. The optional checksum is therefore only
			// verified on frames longer than crcPos + 2, such as the 24-byte extended frame.
			return ck.doChecksum(buffer, ValletoEnOceanEvcChecksum.MSG_TYPE_RECIVE, long_msg, message_len);
		} return true;
	}
}
