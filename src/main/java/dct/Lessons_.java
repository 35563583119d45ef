/*
 * Static JPA metamodel for Lessons: name and id are single-valued, while cardsCollection is a
 * collection attribute of Cards for Criteria joins.
 */
package dct;

import javax.persistence.metamodel.CollectionAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Lessons.class)
public class Lessons_ {
    public static volatile CollectionAttribute<Lessons, Cards> cardsCollection;
    public static volatile SingularAttribute<Lessons, String> name;
    public static volatile SingularAttribute<Lessons, Integer> id;
    
}
