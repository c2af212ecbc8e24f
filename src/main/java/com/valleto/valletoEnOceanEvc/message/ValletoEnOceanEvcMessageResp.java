/*
 * Parses a gateway reply into fields: two start bytes, the gateway address, commandA and commandB,
 * then an 8-byte block when commandA is 0x0F, then a payload chosen by commandB. Each payload case
 * consumes exactly eight bytes, padding included, and multi-byte IDs arrive highest index first.
 * Parsing happens in the constructor, and isResponse and getResponseTimeOut report the object as a
 * reply with a timeout of 0.
 */
package com.valleto.valletoEnOceanEvc.message;

import com.tridium.ndriver.io.TypedInputStream;

import java.io.InputStream;
import java.util.logging.Logger;

public class ValletoEnOceanEvcMessageResp extends ValletoEnOceanEvcMessage
{
	
	int address = 0;
	int commandA = 0;
	int commandB = 0;
	
	public int filterMode = 0;
	int filterChannel = 0;
	int nextfilterChannel = 0;
	int maxFilterChannel = 0;
	int smackLearned = 0;
	int smackMax = 0;
	int smackTeached = 0;
	int smackState = 0;
	
	public int repeatMode = 0;
	public int optData = 0;
	/**
	 * These public fields hide the base-class fields of the same name. Code that holds a
	 * ValletoEnOceanEvcMessage reference reads the base values, which stay 0.
	 */
	public int compatibilityMode = 0;
	int commandState = 0;
	int orgByte = 0;
	int orgType = 0;
	int orgFunc = 0;

	
	/**
	 * Hides the base enOceanID; each case below fills this one.
	 */
	int[] enOceanID = {0,0,0,0};
	
	public int[] enOceanBaseID = {0,0,0,0};
	public int[] enOceanChipID = {0,0,0,0};
	/**
	 * Four entries here against three in the base class; only indexes 0 to 2 are filled, by
	 * CMD_READ_FIRMWARE.
	 */
	public int[] firmwareVersion = {0,0,0,0};
	
	boolean optDataEn = false;
  
	Logger logger = Logger.getLogger("valletoEnOceanEvc");
	
	public ValletoEnOceanEvcMessageResp(TypedInputStream ti) throws Exception {
		
		fromInputStream(ti);
			
	}
	
	
	
	/**
	 * Reads and discards count bytes, stepping over padding so that each payload keeps its 8-byte
	 * size.
	 */
	public void readNull(int count, TypedInputStream in)
	{

		for(int i=0;i<count;i++)
		{
			in.readUnsigned8();
		}
		
	
	}
	
	@Override
    public void fromInputStream(InputStream in) throws Exception {
		
	
        TypedInputStream ti = (TypedInputStream) in;
 
        ti.readUnsigned8(); //StartByte
        ti.readUnsigned8(); //SecondStartByte
        // The address goes into the inherited adress field, which toTraceString prints.
        adress = ti.readUnsigned8(); // Gateway Address
        commandA = ti.readUnsigned8(); // CMD
        commandB = ti.readUnsigned8(); // CMD  

        
        //PART ONE of the Response Message
        switch(commandA)
        {
	        
	        // A commandA of 0x0F adds the channel, ORG, FUNC, TYPE and reversed ID before the
	        // payload, and a payload case that reads the same fields then overwrites them.
	        case 0x0F:      
	            filterChannel = ti.readUnsigned8();
	            orgByte = ti.readUnsigned8();
	            orgFunc = ti.readUnsigned8();
	            orgType = ti.readUnsigned8();
	            enOceanID[3] = ti.readUnsigned8();
	            enOceanID[2] = ti.readUnsigned8();
	            enOceanID[1] = ti.readUnsigned8();
	            enOceanID[0] = ti.readUnsigned8();
	            

				break;
	        	
        default:
        	break;
        }
        
        
        switch(commandB)
        {	        
            // 0xFF gives four config bytes and four padding bytes; compatibilityMode lands in this
            // class's field, not the base one.
            case CMD_WRITE_CONFIG:
                filterMode = ti.readUnsigned8();
                repeatMode = ti.readUnsigned8();
                optData = ti.readUnsigned8();
                compatibilityMode = ti.readUnsigned8();
                
               	readNull(4,ti);

                
                break;
                
                
            case CMD_TEACH_SENSOR_ID:
                filterChannel = ti.readUnsigned8();
                orgByte = ti.readUnsigned8();
                orgFunc = ti.readUnsigned8();
                orgType = ti.readUnsigned8();
                enOceanID[3] = ti.readUnsigned8();
                enOceanID[2] = ti.readUnsigned8();
                enOceanID[1] = ti.readUnsigned8();
                enOceanID[0] = ti.readUnsigned8();

                break;

            // Two channel bytes, five skipped bytes, then the command state in the eighth byte.
            case CMD_TEACH_SENSOR_T:
                filterChannel = ti.readUnsigned8();
                maxFilterChannel = ti.readUnsigned8();
                
                readNull(5,ti);
                
                commandState = ti.readUnsigned8();

                break;

            // 0xFA also equals CMD_SET_FILTER_CHANNEL, so replies to either command are read with
            // this layout.
            case CMD_READ_SENSOR: // same code as CMD_SET_FILTER_CHANNEL
                filterChannel = ti.readUnsigned8();
                orgByte = ti.readUnsigned8();
                orgFunc = ti.readUnsigned8();
                orgType = ti.readUnsigned8();
                enOceanID[3] = ti.readUnsigned8();
                enOceanID[2] = ti.readUnsigned8();
                enOceanID[1] = ti.readUnsigned8();
                enOceanID[0] = ti.readUnsigned8();
                

                break;

            // Channel, learned count and maximum, four skipped bytes, then the teach-in state.
            case CMD_TEACH_SMACK_SENSOR_T:

                filterChannel = ti.readUnsigned8();
                smackLearned = ti.readUnsigned8();
                smackMax = ti.readUnsigned8();
                
               	readNull(4,ti);
                
                smackTeached = ti.readUnsigned8();

                break;
                
            // 0xD2: here the ID follows the channel directly, and the SMACK state comes after two
            // skipped bytes.
            case CMD_FILL_SMACK_MAILBOX_B1:
            	filterChannel = ti.readUnsigned8();
                enOceanID[3] = ti.readUnsigned8();
                enOceanID[2] = ti.readUnsigned8();
                enOceanID[1] = ti.readUnsigned8();
                enOceanID[0] = ti.readUnsigned8();
                
            	readNull(2,ti);
                
                smackState = ti.readUnsigned8();

                break;

            // No FUNC or TYPE here: the ID follows the ORG, and two skipped bytes close the
            // payload.
            case CMD_DELETE_SENSORS:
                filterChannel = ti.readUnsigned8();
                orgByte = ti.readUnsigned8();

                enOceanID[3] = ti.readUnsigned8();
                enOceanID[2] = ti.readUnsigned8();
                enOceanID[1] = ti.readUnsigned8();
                enOceanID[0] = ti.readUnsigned8();

                readNull(2,ti);


                break;

            case CMD_READ_FILTER_CHANNEL:

                filterChannel = ti.readUnsigned8();
                orgByte = ti.readUnsigned8();
                orgFunc = ti.readUnsigned8();
                orgType = ti.readUnsigned8();
                enOceanID[3] = ti.readUnsigned8();
                enOceanID[2] = ti.readUnsigned8();
                enOceanID[1] = ti.readUnsigned8();
                enOceanID[0] = ti.readUnsigned8();


                break;

            // Two reversed 4-byte IDs fill the whole payload, the base ID first and then the chip
            // ID.
            case CMD_READ_CHIP_ID:
                
                enOceanBaseID[3] = ti.readUnsigned8();
                enOceanBaseID[2] = ti.readUnsigned8();
                enOceanBaseID[1] = ti.readUnsigned8();
                enOceanBaseID[0] = ti.readUnsigned8();
                
                enOceanChipID[3] = ti.readUnsigned8();
                enOceanChipID[2] = ti.readUnsigned8();
                enOceanChipID[1] = ti.readUnsigned8();
                enOceanChipID[0] = ti.readUnsigned8();


                break;

            // nextfilterChannel comes first; one byte between the channel maximum and the SMACK
            // counts is skipped, and three more close the payload.
            case CMD_READ_FILTER_STATUS:

                nextfilterChannel = ti.readUnsigned8();
                maxFilterChannel = ti.readUnsigned8();
                
                ti.readUnsigned8(); //unused
                smackLearned = ti.readUnsigned8();
                smackMax = ti.readUnsigned8();
                readNull(3,ti);

                break;

            case CMD_READ_FIRMWARE:

            	// Unlike the IDs, firmware bytes are stored in the order received.
            	firmwareVersion[0] = ti.readUnsigned8();
                firmwareVersion[1] = ti.readUnsigned8();
                firmwareVersion[2] = ti.readUnsigned8();
                readNull(5,ti);


                break;
	        	
        default:
        	break;
        }
        

	}

	/**
	 * Reads the inherited adress field set during parsing.
	 */
	public String toTraceString()
    {
        return "Request gateway address: " + adress + " commandA: " + Integer.toHexString(commandA & 0xFF) + " commandB: " + Integer.toHexString(commandB & 0xFF);
    }
	
    public boolean isResponse()
    {
        return true;
    }
    
    /**
     * A fixed 0 is returned for every reply.
     */
    public int getResponseTimeOut()
    {
    	return 0;
    	
    }
	

}
