/*
 * Static JPA metamodel for the Cards entity, giving Criteria API queries typed attribute
 * references; lessId is typed as a Lessons object rather than an Integer, so criteria paths
 * through it can reach Lessons attributes.
 */
package dct;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Cards.class)
public class Cards_ {
    public static volatile SingularAttribute<Cards, String> pin;
    public static volatile SingularAttribute<Cards, Lessons> lessId;
    public static volatile SingularAttribute<Cards, String> pall;
    public static volatile SingularAttribute<Cards, String> meaning;
    public static volatile SingularAttribute<Cards, Integer> rAnsw;
    public static volatile SingularAttribute<Cards, Integer> id;
    public static volatile SingularAttribute<Cards, String> pict;
    public static volatile SingularAttribute<Cards, String> grVariant;
    
}
