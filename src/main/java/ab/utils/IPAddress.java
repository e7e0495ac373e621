/*
 * Renders a 32-bit IPv4 address as dotted text once, at construction, with the lowest byte as the
 * first octet.
 */
package ab.utils;

import java.util.Locale;

public class IPAddress {
    private final int address;
    private final String addressString;

    public IPAddress(int address) {
        this.address = address;
        // Masking with 0xff after each shift keeps a negative int's sign bits out of the octets;
        // for example, 0x0100A8C0 gives 192.168.0.1.
        this.addressString = String.format(
                Locale.ENGLISH,
                "%d.%d.%d.%d",
                (address & 0xff),
                (address >> 8 & 0xff),
                (address >> 16 & 0xff),
                (address >> 24 & 0xff));
    }

    @Override
    public String toString() {
        return addressString;
    }
}
