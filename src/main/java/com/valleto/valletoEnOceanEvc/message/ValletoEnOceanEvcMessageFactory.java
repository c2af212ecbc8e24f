/*
 * Chooses the message class for each received frame by peeking at its fourth byte, which is the
 * ORG of a radio telegram or the command byte of a gateway reply. Radio ORGs become
 * ValletoEnOceanEvcMessageCov, the three reply commands become ValletoEnOceanEvcMessageResp, and
 * any other value yields null. Parse failures are rethrown together with a dump of the raw frame.
 */
package com.valleto.valletoEnOceanEvc.message;

import com.tridium.driver.util.DrByteArrayUtil;
import com.tridium.ndriver.comm.IMessageFactory;
import com.tridium.ndriver.comm.LinkMessage;
import com.tridium.ndriver.comm.NMessage;
import com.tridium.ndriver.io.TypedInputStream;

import java.util.logging.Logger;

import javax.baja.sys.BajaRuntimeException;

/**
 * MessageFactory.
 */
public class ValletoEnOceanEvcMessageFactory
    implements IMessageFactory
{
	
	Logger logger = Logger.getLogger("valletoEnOceanEvc");
	
    public ValletoEnOceanEvcMessageFactory()
    {
    }

    @Override
    public NMessage makeMessage(LinkMessage lm) throws Exception {
    	
        NMessage                ml = null;

        // build the typed input stream
        byte[]    bytes = lm.getByteArray();
        TypedInputStream ti = new TypedInputStream(bytes, 0, bytes.length);
       
        
        ti.readUnsigned16(); 
        ti.readUnsigned8();
        
        int org = ti.readUnsigned8(); 
        // Both message constructors parse the header again from its first byte, so the stream is
        // rewound after the peek.
        ti.reset();
        
        try
        {
            switch(org) {
	        	case 0x05:
	        	case 0x06:
	        	case 0x07:
	        	case 0xA5:
	        	case 0xD1:
	        	case 0xD2:
	        	case 0xD5:
	        	case 0xF6:
	        		/*	0xF6 - Rocker switch, 2 rocker
						0xD5 - 1BS Telegram
						0xA5 - 4BS Telegram
					   				     */
	        		ml = new  ValletoEnOceanEvcMessageCov(ti);
	        		break;  
	        	
	        	case ValletoEnOceanEvcMessage.CMD_SEND_ENO_TELEGRAMM:
	        	case ValletoEnOceanEvcMessage.CMD_FILL_SMACK_MAILBOX_B0:
	        	// CMD_WRITE_CONFIG is 0xFF, the same value as CMD_PRE.
	        	case ValletoEnOceanEvcMessage.CMD_WRITE_CONFIG:
	        		ml = new  ValletoEnOceanEvcMessageResp(ti);
	        		break; 
	      
	        	default:
	        	{
	        		ml = null;
	        		break;
	        	}
            }
 
        }
        catch (Exception ex)
        {
            ti.close();

            // Any exception from parsing, such as an ERP2 length over 18, is reported together
            // with the whole frame.
            throw new BajaRuntimeException("decode error:\n" + DrByteArrayUtil.toString(lm.getByteArray(), lm.getLength()), ex);
        }


        return ml;
    }
    
}
