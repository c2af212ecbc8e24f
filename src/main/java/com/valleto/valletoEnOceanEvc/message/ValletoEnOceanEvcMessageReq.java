/*
 * Builds an outgoing request frame for the gateway. Each constructor fills only the fields its
 * command uses. toOutputStream then writes the start bytes 0xA5 0x5A, commandA, commandB, an
 * optional telegram part, a command-specific body, a checksum and the gateway address. When a
 * destination ID other than all zeros is set, a second block starting with 0xB5 0x5B follows with
 * its own checksum. IDs and data are written highest index first.
 */
package com.valleto.valletoEnOceanEvc.message;

import com.valleto.valletoEnOceanEvc.comm.ValletoEnOceanEvcChecksum;
import com.tridium.ndriver.io.TypedOutputStream;

import java.io.OutputStream;
import java.util.logging.Logger;

public class ValletoEnOceanEvcMessageReq extends ValletoEnOceanEvcMessage
{

	int address = 0;
	int commandA = 0;
	int commandB = 0;
	
	int filterMode = 0;
	int filterChannel = 0;
	int repeatMode = 0;
	int optData = 0;
	int status = 0;
	
	int orgByte = 0;
	int orgType = 0;
	int orgFunc = 0;
	int[] data = {0,0,0,0,0,0,0,0,0};
	/**
	 * Hides the inherited enOceanID; the constructors and toOutputStream use this one.
	 */
	int[] enOceanID = {0,0,0,0};
	
	
	
	Logger logger = Logger.getLogger("valletoEnOceanEvc");
	
	//write configuration
	public ValletoEnOceanEvcMessageReq(int address, int commandA, int commandB, int filterMode, int repeatMode, int optData)
	{
		
		// No retries and a response timeout of 2000 are set here, while the teach-by-ID and
		// mailbox constructors set neither and keep NMessage's own values.
		setRetryCount(0);
		setResponseTimeOut(2000);
				
		// With commandB set to CMD_WRITE_CONFIG, the body sends these three values followed by six
		// zeros.
		this.address = address;
		this.commandA = commandA;
		this.commandB = commandB;
		
		
		this.filterMode = filterMode;
		this.repeatMode = repeatMode;
		this.optData = optData;
		
	}	
	
	//CMD_TEACH_SENSOR_ID
	public ValletoEnOceanEvcMessageReq(int address, int commandA, int commandB, int filterChannel, int orgByte, int type, int func, int[] id){
				
		this.address = address;
		this.commandA = commandA;
		this.commandB = commandB;

		this.filterChannel = filterChannel;
		this.orgByte = orgByte;
		this.orgType = type;
		this.orgFunc = func;
		// The id array is kept by reference, not copied, and is written reversed in the
		// CMD_TEACH_SENSOR_ID body.
		this.enOceanID = id;
		
		
	}	
	
	//CMD_FILL_SMACK_MAILBOX
	public ValletoEnOceanEvcMessageReq(int address, int commandA, int[] data, int orgByte, int[] id, int status){
				
		this.address = address;
		this.commandA = commandA;
		// commandB carries the ORG, so with commandA set to CMD_SEND_ENO_TELEGRAMM it selects the
		// ERP2 layout for 0xD1 or 0xD2 and adds no body in the second switch.
		this.commandB = orgByte;
		// For an ORG other than 0xD1 or 0xD2 only data[0..3] are written, so the array needs at
		// least 4 entries.
		this.data = data;
		this.enOceanID = id;
		this.orgByte = orgByte;
		this.status = status;
		
		
	}
	
	public ValletoEnOceanEvcMessageReq(int address, int commandA, int[] data, int orgByte, int[] id, int status, int[] destID){
				
		// Same as the constructor above, plus a destination ID that adds the second frame block.
		this.address = address;
		this.commandA = commandA;
		this.commandB = orgByte;
		this.data = data;
		this.enOceanID = id;
		this.orgByte = orgByte;
		this.status = status;
		// The destination block is sent unless all four entries of destID are zero.
		this.destinationID = destID;
		
		
	}
	
	
	//CMD_SET_FILTER_CHANNEL
	//CMD_TEACH_SENSOR_T
	//CMD_TEACH_SMACK_SENSOR_T
	//CMD_DELETE_SENSORS
	
	public ValletoEnOceanEvcMessageReq(int address, int commandA, int commandB, int filterChannel){

		// Only the retry count is set here; the response timeout is left as it is.
		setRetryCount(0);
				
		this.address = address;
		this.commandA = commandA;
		this.commandB = commandB;
		this.filterChannel = filterChannel;
		
		
	}
	
	
	//CMD_READ_FIRMWARE
	//CMD_READ_CONFIG
	//CMD_READ_CHIP_ID
	//CMD_READ_FILTER_STATUS
	public ValletoEnOceanEvcMessageReq(int address, int commandA, int commandB){

		// These read commands send nine zero bytes as their body, so only the address and the two
		// command bytes are needed.
		setRetryCount(0);
		setResponseTimeOut(2000);
				
		this.address = address;
		this.commandA = commandA;
		this.commandB = commandB;
		
		
	}

	
	
	public byte[] writeNull(int i)
	{

		// Returns i zero bytes, used to pad a body to nine bytes; a negative i throws
		// NegativeArraySizeException.
		byte[] zero = new byte[i];
		for(int j=0;j<i;j++)
		{
			zero[j] = 0;
		}
		return zero;
	}
	

	
	
    @Override
    public boolean toOutputStream(OutputStream out) throws Exception {
    	
    	
    	int crc = 0;
    	byte[] buf;
    	ValletoEnOceanEvcChecksum ck;
        TypedOutputStream to = new TypedOutputStream();
        
        
        /* Start Byte 0 and 1*/
        to.writeUnsigned8(0xA5);
        to.writeUnsigned8(0x5A);        
       
        
         /* Cmd Byte A and B */
        to.writeUnsigned8(commandA);
        to.writeUnsigned8(commandB);
                    
        
        
        
        //PART ONE of the Request Message (optional)
        switch(commandA)
        {        
	        // ERP2 telegrams (ORG 0xD1 and 0xD2) add a length byte of 9, five zeros and data[8..4],
	        // so data needs at least 9 entries. All telegrams then end with data[3..0], the
	        // reversed ID and status.
	        case CMD_SEND_ENO_TELEGRAMM: 
	        	if (commandB == 0xD1 || commandB == 0xD2) { //in case of RADIO_ERP2 it has to go before 
	        	
	        		to.writeUnsigned8(9);	// data length
	        		to.writeUnsigned8(0);			
	        		to.writeUnsigned8(0);
	        		to.writeUnsigned8(0);		
	        		to.writeUnsigned8(0);
	        		to.writeUnsigned8(0);
	        		to.writeUnsigned8(data[8]);
	        		to.writeUnsigned8(data[7]);		
	        		to.writeUnsigned8(data[6]);
	        		to.writeUnsigned8(data[5]);
	        		to.writeUnsigned8(data[4]);
	        		
	        		
	        	}  
					
					to.writeUnsigned8(data[3]);
					to.writeUnsigned8(data[2]);
					to.writeUnsigned8(data[1]);
					to.writeUnsigned8(data[0]);
					to.writeUnsigned8(enOceanID[3]);
					to.writeUnsigned8(enOceanID[2]);
					to.writeUnsigned8(enOceanID[1]);
					to.writeUnsigned8(enOceanID[0]);
					to.writeUnsigned8(status); // Status					

	        	break;
	        	
        default:
        	break;
        }
        
       
        
        
        // Every body below except the mailbox block is exactly 9 bytes. A telegram's commandB is its
        // ORG, so CMD_SEND_ENO_TELEGRAMM adds no body here.
        switch(commandA == CMD_SEND_ENO_TELEGRAMM ? CMD_NONE : commandB)
        {
        
        	// This body is a 2-byte head plus an 18-byte field: 18 minus numberOfMailBytes zeros,
        	// then data reversed. With 4 mail bytes, 14 zeros come first, then data[3], data[2],
        	// data[1], data[0].
        	case CMD_FILL_SMACK_MAILBOX_B1: 
	            to.writeUnsigned8(filterChannel); // 1 
	            to.writeUnsigned8(numberOfMailBytes);
	         
	            
	            //fill with zeros
	            for(int i = numberOfMailBytes; i< 18;i++)
	            {
	            	to.writeUnsigned8(0x00);
	            }
	            
	            //set data values (inserted in reverse order)
	            for(int i = numberOfMailBytes -1; i> -1; i--)
	            {
	            	to.writeUnsigned8(data[i]); 
	            	
	            }
	               
	            
				break;
        
	    	case CMD_TEACH_SENSOR_ID: 
	            to.writeUnsigned8(filterChannel); // 1 
	            to.writeUnsigned8(orgByte); // 2 = Org Byte             
	            to.writeUnsigned8(orgFunc); // 3 = FUNC	            
	            to.writeUnsigned8(orgType); // 4 = TYPE	            
	            to.writeUnsigned8(0);
	            to.writeUnsigned8(enOceanID[3]);
	            to.writeUnsigned8(enOceanID[2]);
	            to.writeUnsigned8(enOceanID[1]);
	            to.writeUnsigned8(enOceanID[0]);
	            
	            
				break;
				
	    	// CMD_READ_SENSOR shares the value 0xFA with CMD_SET_FILTER_CHANNEL, so both send the
	    	// channel and eight zeros.
	    	case CMD_READ_SENSOR: 
	            to.writeUnsigned8(filterChannel); // 1 	            
	            to.writeByteArray(writeNull(8));
	            
	            
				break;
            
        	case CMD_TEACH_SENSOR_T: 
        	case CMD_TEACH_SMACK_SENSOR_T: 
        	case CMD_DELETE_SENSORS: 			
	            to.writeUnsigned8(filterChannel); // 1
	            to.writeByteArray(writeNull(8));
	            break;
	        	
	        // CMD_WRITE_CONFIG is 0xFF, so a commandB of CMD_PRE also takes this branch.
	        case CMD_WRITE_CONFIG:			
	            to.writeUnsigned8(filterMode); // 1 
	            to.writeUnsigned8(repeatMode); 
	            to.writeUnsigned8(optData); // 3
	            to.writeByteArray(writeNull(6));
	            
	            break;

	        // No constructor here sets kindOfChannel, so it stays 0, KIND_OF_CHANNEL_ALL, unless
	        // code in this package sets it.
	        case CMD_READ_FILTER_CHANNEL: 
	        	
	        	to.writeUnsigned8(kindOfChannel); // 1
	            to.writeByteArray(writeNull(8));
	            break;
	            
	        case CMD_READ_FIRMWARE:
	        case CMD_READ_CONFIG:
	        case CMD_READ_CHIP_ID:
	        case CMD_READ_FILTER_STATUS:
	        	
	        	to.writeByteArray(writeNull(9));
	        	break;
		            
	        	
	        case CMD_NONE:
	        default:
        	break;
	            
        }
        
        
                
        /* Insert checksum byte */
        buf = to.toByteArray();
        
        ck = new ValletoEnOceanEvcChecksum();
        // The checksum is computed from the buffer written so far, start bytes included, and is
        // placed before the address byte.
        crc = ck.calcChecksum(buf, false);
        to.writeUnsigned8(crc);
    
        
        /* end byte */ 
        to.writeUnsigned8(address);
        
        
        // An all-zero destination ID is sent without this block.
        if (destinationID[0] != 0 || destinationID[1] != 0 || destinationID[2] != 0 || destinationID[3] != 0){
        
	         /* Insert optional byte */
	        to.writeUnsigned8(0xB5);
	        to.writeUnsigned8(0x5B);  
	        to.writeUnsigned8(destinationID[3]); 
	        to.writeUnsigned8(destinationID[2]);
	        to.writeUnsigned8(destinationID[1]);
	        to.writeUnsigned8(destinationID[0]);
	        // A zero byte closes the destination block before its checksum.
	        to.writeUnsigned8(0);
	        
	        
	        /* Insert optional checksum byte */
	        buf = to.toByteArray();
	        // calcOptionalChecksum is given the whole frame so far, the first block included.
	        crc = ck.calcOptionalChecksum(buf, false);        
	       
	        to.writeUnsigned8(crc);
    
        }
        
        
        /* write data to stream */
        out.write(to.toByteArray());
        to.close();
        out.flush();

       
       // The frame has already been written and flushed when false is returned.
       return false;
    }
    
    
    @Override
    public String toTraceString()
    {
        // Commands are masked to one byte before hex formatting, so 0xFF prints as "ff".
        return "Send to gateway address: " + address + " commandA: " + Integer.toHexString(commandA & 0xFF) + " commandB: " + Integer.toHexString(commandB & 0xFF);
    }

}
