/*
 * Holds four independent flags packed into the low bits of one int, with 1, 2, 4 and 8 each tested
 * and set through its own pair of methods, while setBits replaces all four at once.
 */
package app.model;

/**
 * Simple four bit flag set.
 */
public class BitMask {

    /**
     * Stays within 0 to 15, because setBits rejects anything outside that range and the setters
     * only OR in or AND out single low bits.
     */
    private int bits = 0;

    public boolean hasFlag1() {
        return (this.bits & 0x01) == 0x01;
    }

    public boolean hasFlag2() {
        return (this.bits & 0x02) == 0x02;
    }

    public boolean hasFlag4() {
        return (this.bits & 0x04) == 0x04;
    }

    public boolean hasFlag8() {
        return (this.bits & 0x08) == 0x08;
    }

    public void setBits( int value ) {
        // A value outside 0 to 15 clears every flag rather than being masked, so 16 or -1 leave
        // bits at 0 instead of keeping their low four bits.
        if ( value < 0x00 || value > 0x0F ) {
            this.bits = 0;
        } else {
            this.bits = value;
        }
    }

    public void setFlag1( boolean value ) {
        if ( value ) {
            this.bits = this.bits | 0x01;
        } else {
            // ANDing with 0xFE drops bit 1 and keeps the others, so 0x0B becomes 0x0A.
            this.bits = this.bits & 0xFE;
        }
    }

    public void setFlag2( boolean value ) {
        if ( value ) {
            this.bits = this.bits | 0x02;
        } else {
            this.bits = this.bits & 0xFD;
        }
    }

    public void setFlag4( boolean value ) {
        if ( value ) {
            this.bits = this.bits | 0x04;
        } else {
            this.bits = this.bits & 0xFB;
        }
    }

    public void setFlag8( boolean value ) {
        if ( value ) {
            this.bits = this.bits | 0x08;
        } else {
            this.bits = this.bits & 0xF7;
        }
    }

    public int getBits() {
        return this.bits;
    }

    public void copyFrom( BitMask other ) {
        this.bits = other.getBits();
    }

}
