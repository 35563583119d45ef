/*
 * Static JPA metamodel for CardView: the persistence provider assigns each public static field
 * when the persistence unit starts, and Criteria API code uses them as typed references to the
 * entity's attributes. Each field's name and value type must match the corresponding CardView
 * field, such as Integer for xOcc and String for pictS, and the fields stay null until the
 * provider has initialized them.
 */
package dct;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(CardView.class)
public class CardView_ {
    /**
     * volatile makes the provider's assignment visible to every thread that later reads the field.
     */
    public static volatile SingularAttribute<CardView, Integer> xOcc;
    public static volatile SingularAttribute<CardView, Integer> lessId;
    public static volatile SingularAttribute<CardView, String> pall;
    public static volatile SingularAttribute<CardView, Integer> rAnsw;
    public static volatile SingularAttribute<CardView, String> mark2;
    public static volatile SingularAttribute<CardView, String> graphes;
    public static volatile SingularAttribute<CardView, String> mark1;
    public static volatile SingularAttribute<CardView, String> units;
    public static volatile SingularAttribute<CardView, String> mark3;
    public static volatile SingularAttribute<CardView, String> pictT;
    public static volatile SingularAttribute<CardView, String> pictS;
    public static volatile SingularAttribute<CardView, String> pin;
    public static volatile SingularAttribute<CardView, String> meaning;
    public static volatile SingularAttribute<CardView, String> name;
    public static volatile SingularAttribute<CardView, Integer> id;
    public static volatile SingularAttribute<CardView, Integer> grNum;
    public static volatile SingularAttribute<CardView, Integer> markNum;
    public static volatile SingularAttribute<CardView, String> mark;
    public static volatile SingularAttribute<CardView, String> grVariant;
    
}
