// The example start: a station holding a ValletoEnOceanEvc network whose serial port is the EVC
// gateway stand-in's, with a gateway and a temperature sensor device. It starts the station and
// prints what they show. The network asks the host for its licence first; on a host that is not
// licensed the network goes to fault and its serial comm stays closed.
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice;
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcGateway;
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcNetwork;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProfilesEnum;
import evc.EvcGateway;
import javax.baja.sys.BStation;

public class ExampleStation
{
  public static void main(String[] args) throws Exception
  {
    EvcGateway evc = new EvcGateway("COM1", 0);

    BStation station = new BStation();
    BValletoEnOceanEvcNetwork network = new BValletoEnOceanEvcNetwork();
    network.getSerialConfig().setPortName("COM1");
    station.add("ValletoEnOceanEvcNetwork", network);
    BValletoEnOceanEvcGateway gateway = new BValletoEnOceanEvcGateway();
    network.add("Gateway", gateway);
    BValletoEnOceanEvcDevice device = new BValletoEnOceanEvcDevice();
    device.setEnOceanId("01:02:03:04");
    device.setAvailableProfiles(BValletoEnOceanEvcProfilesEnum.a5_02_05);
    network.add("TemperatureSensor", device);

    station.start();
    Thread.sleep(1000);
    evc.radio(0xA5, new int[] { 0, 0, 0x80, 0x08 }, new int[] { 1, 2, 3, 4 }, 0, 70);
    Thread.sleep(500);

    System.out.println("network status:      " + network.getStatus() + " " + network.getFaultCause());
    System.out.println("serial comm open:    " + network.scomm().isOpen());
    System.out.println("gateway chip id:     " + gateway.getEnOceanChipId());
    System.out.println("gateway requests:    " + evc.requests.size());
    System.out.println("device signal (dBm): " + device.getSignalStrength());
  }
}
