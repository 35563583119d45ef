/*
 * Static JPA metamodel for GlyphEdu whose twelve fields the provider assigns at startup, giving
 * Criteria API queries typed references to each persistent attribute. Attribute names and types
 * must track GlyphEdu's fields, so adding, renaming or retyping a field there requires the same
 * change here.
 */
package dct;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GlyphEdu.class)
public class GlyphEdu_ {
    public static volatile SingularAttribute<GlyphEdu, Integer> xOcc;
    public static volatile SingularAttribute<GlyphEdu, String> pictT;
    public static volatile SingularAttribute<GlyphEdu, String> pictS;
    public static volatile SingularAttribute<GlyphEdu, String> mark2;
    public static volatile SingularAttribute<GlyphEdu, String> graphes;
    public static volatile SingularAttribute<GlyphEdu, String> mark1;
    public static volatile SingularAttribute<GlyphEdu, String> units;
    public static volatile SingularAttribute<GlyphEdu, String> mark3;
    public static volatile SingularAttribute<GlyphEdu, Integer> id;
    public static volatile SingularAttribute<GlyphEdu, Integer> grNum;
    public static volatile SingularAttribute<GlyphEdu, Integer> markNum;
    public static volatile SingularAttribute<GlyphEdu, String> mark;
    
}
