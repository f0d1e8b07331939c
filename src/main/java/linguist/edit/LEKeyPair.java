/*
 * Pairs a typed character with the one translate substitutes for it.
 */
package linguist.edit;

import java.io.Serializable;

class LEKeyPair implements Serializable {
    char first, second;
    LEKeyPair(char ch0, char ch1) {
        first = ch0;
        second = ch1;
    }
}
