/*
 * Holds three strings, set once by the constructor, as public fields.
 */
package solrelia;

public class StringTriple {
    public String first, second, third;

    public StringTriple(String first, String second, String third, String legalName) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
