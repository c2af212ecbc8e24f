package com.valleto.valletoEnOceanEvc.point;

import com.valleto.valletoEnOceanEvc.utils.ValletoEnOceanEvcUtils;

import java.util.logging.Logger;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Rocker proxy extension that extends BValletoEnOceanEvcProxyExt
 *
 */
@NiagaraProperty(
  name = "rockerType",
  type ="int",
  defaultValue = "0",
  flags = 5
)
public class BValletoEnOceanEvcProxyExtRocker
  extends BValletoEnOceanEvcProxyExt
{

  Logger logger = Logger.getLogger("valletoEnOceanEvc");
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Slot for the {@code rockerType} property. */
  public static final Property rockerType = newProperty(5, 0, null);

  /**
   * Get the {@code rockerType} property.
   *
   * @see com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExtRocker#rockerType
   */
  public int getRockerType() {
    return getInt(rockerType);
  }

  /**
   * Set the {@code rockerType} property.
   *
   * @see com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExtRocker#rockerType
   */
  public void setRockerType(int v) {
    setInt(rockerType, v, null);
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcProxyExtRocker.class);


    /**
   * This Method gets the data from the BPoint
   * @param data containing the 4 Bytes of read data
   * @param orgByte ORG byte of the received telegram
   */
  @Override
  public void readIn(int [] data, int orgByte)
  {
   BStatus stat =BStatus.ok;

   this.setGatewayAddress(getBValletoEnOceanEvcDevice().getGatewayAddress());
   // Default order takes data[3] as the most significant byte. For ORG byte 0xF6 it is
   // data[0]. Entries are OR-ed without masking, so each must be 0..255 and data needs at least
   // four entries.
   int in = (data[3]<<24)|(data[2]<<16)|(data[1] << 8)|data[0];
   if(orgByte == 0xF6)
   {
     in = (data[0]<<24)|(data[1]<<16)|(data[2] << 8)|data[3];
   }
   // Every test reads the most significant byte of in, where bit 0 is its top bit. Bits 0-2 and
   // 4-6 hold two action codes, and bits 3 and 7 enable them. For example, top byte 0x58 gives
   // code 2 with bit 3 set, so rockerType 1 (on 2, off 3) reads true.
   switch(this.getRockerType())
   {
    case 0: //A
    case 1: //B
    case 2: //C
    case 3: //D
     // There is no else branch here, so when bit 3 is clear the point keeps its last value.
     if(1 == ValletoEnOceanEvcUtils.getBitRange(in, 3, 1))
     {
       int onId = this.getRockerType()*2;
       int offId = (this.getRockerType()*2)+1;

       if(ValletoEnOceanEvcUtils.getBitRange(in, 0, 3) == onId)
       {
         this.readOk(new BStatusBoolean(true, stat));
       }

       if(ValletoEnOceanEvcUtils.getBitRange(in, 0, 3) == offId)
       {
         this.readOk(new BStatusBoolean(false, stat));
       }

       // The second code is applied after the first, so when both match it sets the final value.
       if (ValletoEnOceanEvcUtils.getBitRange(in, 7, 1) == 1)
       {
         if (ValletoEnOceanEvcUtils.getBitRange(in, 4, 3) == onId) {this.readOk(new BStatusBoolean(true, stat));}
         if (ValletoEnOceanEvcUtils.getBitRange(in, 4, 3) == offId){this.readOk(new BStatusBoolean(false, stat));}
       }
     }
     break;

     case 4: //A
     case 5: //B
     case 6: //C
     case 7: //D
     // Decoding is the same as for 0-3 after subtracting 4, but here a clear bit 3 reports false
     // with null status.
     if(1 == ValletoEnOceanEvcUtils.getBitRange(in, 3, 1))
     {
       int onId = (this.getRockerType()-4)*2;
       int offId = ((this.getRockerType()-4)*2)+1;

       if(ValletoEnOceanEvcUtils.getBitRange(in, 0, 3) == onId)
       {
         this.readOk(new BStatusBoolean(true, stat));
       }

       if(ValletoEnOceanEvcUtils.getBitRange(in, 0, 3) == offId)
       {
         this.readOk(new BStatusBoolean(false, stat));
       }

       if (ValletoEnOceanEvcUtils.getBitRange(in, 7, 1) == 1)
       {
         if (ValletoEnOceanEvcUtils.getBitRange(in, 4, 3) == onId) {this.readOk(new BStatusBoolean(true, stat));}
         if (ValletoEnOceanEvcUtils.getBitRange(in, 4, 3) == offId){this.readOk(new BStatusBoolean(false, stat));}
       }
     } else { this.readOk(new BStatusBoolean(false, BStatus.nullStatus)); }
     break;

     case 8: //A
     case 9: //A
     case 10: //B
     case 11: //B
     case 12: //C
     case 13: //C
     case 14: //D
     case 15: //D
     if(1 == ValletoEnOceanEvcUtils.getBitRange(in, 3, 1))
     {
       // Each button has one code, its ordinal minus 8 (0..7). Only a match sets true, and a clear
       // bit 3 resets the point to false with ok status.
       int onId = (this.getRockerType()-8);
       if(ValletoEnOceanEvcUtils.getBitRange(in, 0, 3) == onId)
       {
         this.readOk(new BStatusBoolean(true, stat));
       }

       if (ValletoEnOceanEvcUtils.getBitRange(in, 7, 1) == 1)
       {
         if (ValletoEnOceanEvcUtils.getBitRange(in, 4, 3) == onId) {this.readOk(new BStatusBoolean(true, stat));}
       }
     } else { this.readOk(new BStatusBoolean(false, stat)); }
     break;

   }
  }

  @Override
  public boolean write(Context cx) throws Exception
  {
    // Rocker points only receive, so a write is reported as not performed.
    return false;
  }

  @Override
  public void started() throws Exception
  {
    super.started();
    // This runs after super.started(), so these flags are set on top of the base startup.
    super.setFlags(this.offset, Flags.HIDDEN);
    super.setFlags(this.size, Flags.HIDDEN);
  }

}
