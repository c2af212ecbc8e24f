package com.valleto.valletoEnOceanEvc.comm;

import java.util.logging.Logger;

/**
 * Checksums are the low 8 bits of a plain byte sum. The main CRC sits at index 13, or at 24 for
 * long messages.
 */
public class ValletoEnOceanEvcChecksum {
	
	public static final int MSG_TYPE_SEND 				= 0;
	public static final int MSG_TYPE_RECIVE				= 1;
	
	public static final int MSG_TYPE_TELEGRAM_MSC_VLD	= 4;
	 
	Logger logger = Logger.getLogger("valletoEnOceanEvc");
	
	/**
	 * Calculates a CRC for an Array of Bytes.
	 * @param buffer Array of Bytes
	 * @return CRC
	 */
	public int calcChecksum(byte[] buffer, boolean long_msg) {
		// Sums indexes 2 to crcPos-1, skipping the two start bytes. Signed Java bytes still give
		// the right low byte: 0xA5 (-91) plus 0x10 gives -75, and -75 & 0xff is 0xB5.
		int sumCalc = 0;
		int crcPos = 13;
		
		if (long_msg) {
			crcPos = 24;
		}
		
		for(int d = 2; d < crcPos; d++) {
			sumCalc = sumCalc + buffer[d];
		}
		
		return sumCalc & 0xff;
	}
	
	/**
	 * Calculates a CRC for an Array of Bytes.
	 * @param buffer Array of Bytes
	 * @return CRC
	 */
	public int calcOptionalChecksum(byte[] buffer, boolean long_msg) {
		// Sums from crcPos+2 up to, but not including, the last byte, which holds the optional
		// CRC. Returns 0 when the buffer ends at or before crcPos.
		int crcPos = 13;
		int optionalCrc = 0;
		
		if (long_msg) {
			crcPos = 24;
		}
		
		
		if (buffer.length > crcPos ) {

			for(int d =crcPos + 2; d < buffer.length - 1; d++) {
				optionalCrc = optionalCrc + buffer[d];
			}
		}
		return optionalCrc & 0xff;
	}
	
	
	/**
	 * Validates an Array of Bytes by its CRC.
	 * The Bytes have to be contiguous.
	 * The CRC is at position 13 (24 for long messages),
	 * an optional CRC is the last Byte of the sequence.
	 * @param buffer Array of Bytes
	 * @return Result ok or not.
	 */
	public boolean doChecksum(byte[] buffer, int msg_type, boolean long_msg, int buffer_size) {
		int sumCalc 	= 0;
		int sumCalcOpt  = 0;
		int sumRead 	= 0;
		int sumReadOpt  = 0;
		int preOffset	= 0;
		int optOffset	= 0;
		int crcPos		= 13;
		
		
		// Send frames leave the two start bytes out of the sum. Received frames sum from index 0,
		// and their optional block starts one byte after the CRC. Any other type sums from index 0
		// with no extra offset.
		if (msg_type == MSG_TYPE_SEND) {
			preOffset = 2;
			optOffset = 2;
		} else if (msg_type == MSG_TYPE_RECIVE) {
			preOffset = 0;
			optOffset = 1;
		}

		
		if (long_msg) {
			crcPos = 24;
		}
		
		// The counter is a byte, which is fine while crcPos is at most 24.
		for(byte d = (byte)preOffset; d < crcPos; d++) {
			sumCalc = sumCalc + buffer[d];
		}

		sumCalc = sumCalc & 0xff;	// Calculated CRC.
		sumRead = buffer[crcPos] & 0xff;		// CRC Byte of the Sequence
		
		// The optional CRC is only checked when the frame runs past the main CRC by more than one
		// byte.
		if ( buffer_size > crcPos + 2) {				// Optional CRC exists
			// buffer_size must stay below 129, because a byte counter cannot pass 127.
			for(byte d = (byte)(crcPos + optOffset); d < buffer_size - 1; d++) {
				sumCalcOpt = sumCalcOpt + buffer[d];
			}
			
			sumCalcOpt = sumCalcOpt & 0xff;
			sumReadOpt = buffer[buffer_size - 1] & 0xff;
		}
		
		// check sums
		int res;
		res = sumCalc - sumRead;
		if (res == 0) {
			// If either optional sum is 0, the main CRC alone decides the result.
			if (sumCalcOpt != 0 & sumReadOpt != 0) {
				res = sumCalcOpt - sumReadOpt;
				if (res == 0) {
					return true;
				}
				else 
					return false;
			}
			
			else {
				return true;
			}
		}
		else {
			return false;
		}
	}
}
