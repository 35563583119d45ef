/*
 * A Swing trainer window that drills glyphs from lesson cards and also edits lessons and which
 * lesson each card belongs to, with all database work going through the shared EntityManager
 * entMan. Graphs typed into graphFld are turned into a parameterised JPQL filter over GlyphEdu by
 * prepareCommonRequest, graphParam and withGraphParams, and setCommonGlyphsList lists the matching
 * glyphs in glyphsLst. A chosen glyph goes through sendResult. On the tests tab it becomes the
 * answer that checkAnswer scores against the current card; on the lessons tab findGlyph selects
 * the matching card row. beginTestBtn (via prepareTest) or randBtn fills the index-aligned
 * testList and answList, and nextTestStep then shows one card at a time until endTest, which
 * outside practice mode commits the changed rAnsw streaks through writeResult. Most state is
 * static and shared between the handlers, so the static helpers work only after a Face has been
 * built and its components assigned.
 */
package dct;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * taskPane tab 0 is the tests panel and tab 1 is the lessons panel. sendResult, findGlyph,
 * transferBtn and mouseBtnAction all branch on that index, so reordering the tabs changes what a
 * chosen glyph does.
 */
public class Face extends JFrame {

    /**
     * initComponents assigns the static component fields that the static helpers below use.
     * Constructing a second Face would reassign them, and those helpers would then act on the
     * newer window.
     */
    public Face() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // All queries, edits and transactions in the handlers and static helpers below go through
        // entMan. Its single transaction is opened and committed at several points, so each
        // handler checks isActive before it calls begin.
        entMan = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("GltPU").createEntityManager();
        meanEntMan = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("GltPU").createEntityManager();
        glyphsSelectGrp = new javax.swing.ButtonGroup();
        graphSelectGrp = new javax.swing.ButtonGroup();
        wordsShowGrp = new javax.swing.ButtonGroup();
        glyphsOutputGrp = new javax.swing.ButtonGroup();
        // Lessons are read once, ordered by name. lessonsList wraps the result in an observable
        // list, so the table binding adds or drops rows as soon as newBtn, delLessBtn or saveBtn
        // change the list.
        lessonsQuery = java.beans.Beans.isDesignTime() ? null : entMan.createQuery("select l from Lessons l order by l.name"
        );
        lessonsList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(lessonsQuery.getResultList());
        lessonModeGrp = new javax.swing.ButtonGroup();
        // testCardList backs testCardTbl. filterBtn2 and refreshTbl later clear it and refill it
        // rather than assigning a new list, because the table binding stays attached to this one
        // list object.
        testCardQuery = java.beans.Beans.isDesignTime() ? null : entMan.createQuery("select cv from CardView cv order by cv.grNum");
        testCardList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(testCardQuery.getResultList());
        MeanEntMan = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("GltPU").createEntityManager();
        pictsQuery = java.beans.Beans.isDesignTime() ? null : entMan.createQuery("select cv from CardView cv order by cv.pictS");
        pictsList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : pictsQuery.getResultList();
        lessNameQuery = java.beans.Beans.isDesignTime() ? null : entMan.createQuery("select l.name from Lessons l order by l.name"
        );
        // Only the lesson names, in the same name order, back lessonsTestLst.
        // lessonsTestLstValueChanged turns the selected names into the quoted IN list used by the
        // test queries.
        lessName = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(lessNameQuery.getResultList());

        metodPane = new javax.swing.JTabbedPane();
        compositPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        glyphsLst = new javax.swing.JList<>();
        graphFld = new javax.swing.JTextField();
        clearGrButt = new javax.swing.JButton();
        strongButt = new javax.swing.JRadioButton();
        freeButt = new javax.swing.JRadioButton();
        glyphSelectionLbl = new javax.swing.JLabel();
        fastBtn = new javax.swing.JToggleButton();
        markButt = new javax.swing.JRadioButton();
        lessonModeSelectionLbl = new javax.swing.JLabel();
        meanBtn = new javax.swing.JRadioButton();
        palladiumBtn = new javax.swing.JRadioButton();
        characterBtn = new javax.swing.JRadioButton();
        transferBtn = new javax.swing.JButton();
        kbd1 = new dct.Kbd();
        taskPane = new javax.swing.JTabbedPane();
        testPanel = new javax.swing.JPanel();
        totalQLbl = new javax.swing.JLabel();
        restQLbl = new javax.swing.JLabel();
        answFld = new javax.swing.JTextField();
        statusLbl = new javax.swing.JLabel();
        cancelBtn = new javax.swing.JButton();
        prevBtn = new javax.swing.JButton();
        nextBtn = new javax.swing.JButton();
        hintWordFld = new javax.swing.JTextField();
        hintBtn = new javax.swing.JButton();
        hintGraphsFld = new javax.swing.JTextField();
        hintMarkFld = new javax.swing.JTextField();
        jScrollPane4 = new javax.swing.JScrollPane();
        lessonsTestLst = new javax.swing.JList<>();
        passedTestFld = new javax.swing.JTextField();
        beginTestBtn = new javax.swing.JButton();
        logBtn = new javax.swing.JButton();
        practiceMode = new javax.swing.JCheckBox();
        randBtn = new javax.swing.JButton();
        hintPallFld = new javax.swing.JTextField();
        hintPinFld = new javax.swing.JTextField();
        continuous = new javax.swing.JCheckBox();
        lessCounterLbl = new javax.swing.JLabel();
        qwestFld = new javax.swing.JTextField();
        hintCompFld = new javax.swing.JTextField();
        setLessonPanel = new javax.swing.JPanel();
        lessonsPane1 = new javax.swing.JScrollPane();
        lessonsTbl = new javax.swing.JTable();
        idLbl = new javax.swing.JLabel();
        idFld = new javax.swing.JTextField();
        nameLbl = new javax.swing.JLabel();
        nameFld = new javax.swing.JTextField();
        newBtn = new javax.swing.JButton();
        delLessBtn = new javax.swing.JButton();
        saveBtn = new javax.swing.JButton();
        zeroBtn1 = new javax.swing.JButton();
        filterBtn2 = new javax.swing.JToggleButton();
        countLbl = new javax.swing.JLabel();
        pictFld = new javax.swing.JTextField();
        pallFld1 = new javax.swing.JTextField();
        pinFld1 = new javax.swing.JTextField();
        meanFld1 = new javax.swing.JTextField();
        changeLsnBtn = new javax.swing.JButton();
        testCardPane = new javax.swing.JScrollPane();
        testCardTbl = new javax.swing.JTable();
        jTextField1 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Тренажёр скорописи иероглифов (версия 2.001)");
        setPreferredSize(new java.awt.Dimension(1192, 656));

        metodPane.setMaximumSize(new java.awt.Dimension(726, 655));
        metodPane.setMinimumSize(new java.awt.Dimension(726, 655));
        metodPane.setPreferredSize(new java.awt.Dimension(726, 655));

        glyphsLst.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        glyphsLst.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Results run left to right and wrap. A visible row count of -1 with HORIZONTAL_WRAP lets
        // the list fit as many cells per row as the viewport width allows, instead of a fixed
        // number of rows.
        glyphsLst.setLayoutOrientation(javax.swing.JList.HORIZONTAL_WRAP);
        glyphsLst.setVisibleRowCount(-1);
        // A click on a result hands the selected glyph to sendResult, which scores it on the tests
        // tab or looks it up on the lessons tab. transferBtn does the same with the first listed
        // glyph.
        glyphsLst.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                glyphsLstMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(glyphsLst);

        graphFld.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N

        clearGrButt.setText("Clear");
        clearGrButt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearGrButtActionPerformed(evt);
            }
        });

        // strongButt, freeButt and markButt share glyphsSelectGrp, and each handler sets exactly
        // one of strongSelect, freeSelect and markSelect. Mark is preselected, which matches the
        // markSelect field default of true.
        glyphsSelectGrp.add(strongButt);
        strongButt.setText("strong");
        strongButt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                strongButtActionPerformed(evt);
            }
        });

        glyphsSelectGrp.add(freeButt);
        freeButt.setText("free");
        freeButt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                freeButtActionPerformed(evt);
            }
        });

        glyphSelectionLbl.setText("Glyph selection:");

        fastBtn.setText("accelerate");
        fastBtn.setIconTextGap(0);
        fastBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fastBtnActionPerformed(evt);
            }
        });

        glyphsSelectGrp.add(markButt);
        markButt.setSelected(true);
        markButt.setText("mark");
        markButt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                markButtActionPerformed(evt);
            }
        });

        lessonModeSelectionLbl.setText("Lesson mode:");

        // characterBtn, palladiumBtn and meanBtn set the charMode and pallMode flags that
        // nextTestStep reads to decide what a question shows. Character is preselected, matching
        // the charMode default of true.
        lessonModeGrp.add(meanBtn);
        meanBtn.setText("name");
        meanBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                meanBtnActionPerformed(evt);
            }
        });

        lessonModeGrp.add(palladiumBtn);
        palladiumBtn.setText("palladium");
        palladiumBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                palladiumBtnActionPerformed(evt);
            }
        });

        lessonModeGrp.add(characterBtn);
        characterBtn.setSelected(true);
        characterBtn.setText("character");
        characterBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                characterBtnActionPerformed(evt);
            }
        });

        transferBtn.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        transferBtn.setText("Transfer");
        transferBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferBtnActionPerformed(evt);
            }
        });

        // GroupLayout from the form editor. Each component must appear in both the horizontal and
        // the vertical group, so a component added to one group has to be added to the other as
        // well.
        javax.swing.GroupLayout compositPanelLayout = new javax.swing.GroupLayout(compositPanel);
        compositPanel.setLayout(compositPanelLayout);
        compositPanelLayout.setHorizontalGroup(
            compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(compositPanelLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(compositPanelLayout.createSequentialGroup()
                        .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(graphFld, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(clearGrButt))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(compositPanelLayout.createSequentialGroup()
                        .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 559, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(kbd1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, compositPanelLayout.createSequentialGroup()
                                .addComponent(transferBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 136, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(compositPanelLayout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(fastBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(compositPanelLayout.createSequentialGroup()
                                        .addComponent(glyphSelectionLbl)
                                        .addGap(12, 12, 12)
                                        .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(markButt)
                                            .addComponent(freeButt)
                                            .addComponent(strongButt))
                                        .addGap(18, 18, 18)
                                        .addComponent(lessonModeSelectionLbl)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(characterBtn)
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(meanBtn)
                                                .addComponent(palladiumBtn)))
                                        .addGap(0, 0, Short.MAX_VALUE)))))
                        .addContainerGap(10, Short.MAX_VALUE))))
        );
        compositPanelLayout.setVerticalGroup(
            compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, compositPanelLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(compositPanelLayout.createSequentialGroup()
                        .addComponent(graphFld, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(clearGrButt))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(kbd1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(compositPanelLayout.createSequentialGroup()
                        .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(compositPanelLayout.createSequentialGroup()
                                .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(glyphSelectionLbl)
                                    .addComponent(markButt))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(freeButt)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(strongButt))
                            .addGroup(compositPanelLayout.createSequentialGroup()
                                .addGroup(compositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(lessonModeSelectionLbl)
                                    .addComponent(characterBtn))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(palladiumBtn)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(meanBtn)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fastBtn)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(transferBtn, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // fastBtn starts selected, matching the field fast = true. With fast on, setGlyphsList
        // submits a query result at once when it holds a single glyph.
        fastBtn.setSelected(true);

        metodPane.addTab("compositor", compositPanel);

        taskPane.setMaximumSize(new java.awt.Dimension(450, 655));
        taskPane.setMinimumSize(new java.awt.Dimension(450, 655));

        testPanel.setMaximumSize(new java.awt.Dimension(442, 618));
        testPanel.setMinimumSize(new java.awt.Dimension(442, 618));

        totalQLbl.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        totalQLbl.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        totalQLbl.setMaximumSize(new java.awt.Dimension(110, 40));
        totalQLbl.setMinimumSize(new java.awt.Dimension(110, 40));
        totalQLbl.setPreferredSize(new java.awt.Dimension(110, 40));

        restQLbl.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        restQLbl.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        restQLbl.setMaximumSize(new java.awt.Dimension(110, 40));
        restQLbl.setMinimumSize(new java.awt.Dimension(110, 40));
        restQLbl.setPreferredSize(new java.awt.Dimension(110, 40));

        answFld.setFont(new java.awt.Font("Palladium", 0, 36)); // NOI18N
        answFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        answFld.setMaximumSize(new java.awt.Dimension(296, 50));
        answFld.setMinimumSize(new java.awt.Dimension(296, 50));
        answFld.setPreferredSize(new java.awt.Dimension(296, 50));

        statusLbl.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        statusLbl.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        statusLbl.setMaximumSize(new java.awt.Dimension(209, 28));
        statusLbl.setMinimumSize(new java.awt.Dimension(209, 28));
        statusLbl.setPreferredSize(new java.awt.Dimension(209, 28));

        cancelBtn.setText("cancel");
        cancelBtn.setMaximumSize(new java.awt.Dimension(75, 28));
        cancelBtn.setMinimumSize(new java.awt.Dimension(75, 28));
        cancelBtn.setName(""); // NOI18N
        cancelBtn.setPreferredSize(new java.awt.Dimension(75, 28));
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelBtnActionPerformed(evt);
            }
        });

        prevBtn.setText("<- prev");
        // Both step buttons start disabled. nextTestStep turns them on per question in practice or
        // interrupted mode, and continuousItemStateChanged sets nextBtn.
        prevBtn.setEnabled(false);
        prevBtn.setMaximumSize(new java.awt.Dimension(93, 29));
        prevBtn.setMinimumSize(new java.awt.Dimension(93, 29));
        prevBtn.setPreferredSize(new java.awt.Dimension(93, 29));
        prevBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                prevBtnActionPerformed(evt);
            }
        });

        nextBtn.setText("next ->");
        nextBtn.setEnabled(false);
        nextBtn.setMaximumSize(new java.awt.Dimension(93, 29));
        nextBtn.setMinimumSize(new java.awt.Dimension(93, 29));
        nextBtn.setPreferredSize(new java.awt.Dimension(93, 29));
        nextBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextBtnActionPerformed(evt);
            }
        });

        hintWordFld.setFont(new java.awt.Font("Palladium", 0, 36)); // NOI18N
        hintWordFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);

        hintBtn.setMnemonic('h');
        hintBtn.setText("hint");
        hintBtn.setMaximumSize(new java.awt.Dimension(93, 29));
        hintBtn.setMinimumSize(new java.awt.Dimension(93, 29));
        hintBtn.setPreferredSize(new java.awt.Dimension(93, 29));
        hintBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hintBtnActionPerformed(evt);
            }
        });

        hintGraphsFld.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        hintGraphsFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hintGraphsFld.setMaximumSize(new java.awt.Dimension(220, 53));
        hintGraphsFld.setMinimumSize(new java.awt.Dimension(220, 53));
        hintGraphsFld.setPreferredSize(new java.awt.Dimension(220, 53));

        hintMarkFld.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        hintMarkFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hintMarkFld.setMaximumSize(new java.awt.Dimension(192, 53));
        hintMarkFld.setMinimumSize(new java.awt.Dimension(192, 53));
        hintMarkFld.setPreferredSize(new java.awt.Dimension(192, 53));

        jScrollPane4.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane4.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane4.setFont(new java.awt.Font("DejaVu Sans", 0, 14)); // NOI18N
        jScrollPane4.setMaximumSize(new java.awt.Dimension(418, 144));
        jScrollPane4.setMinimumSize(new java.awt.Dimension(418, 144));
        jScrollPane4.setPreferredSize(new java.awt.Dimension(418, 144));

        lessonsTestLst.setAutoscrolls(false);
        lessonsTestLst.setFixedCellHeight(19);
        lessonsTestLst.setFixedCellWidth(70);
        // VERTICAL_WRAP with five visible rows fills the lesson names down columns of five and
        // then wraps into the next column. That is why jScrollPane4 scrolls only horizontally.
        lessonsTestLst.setLayoutOrientation(javax.swing.JList.VERTICAL_WRAP);
        lessonsTestLst.setName(""); // NOI18N
        lessonsTestLst.setVisibleRowCount(5);
        // READ_WRITE list binding over lessName. The selected values are the name strings
        // themselves, which lessonsTestLstValueChanged quotes for the query.
        org.jdesktop.swingbinding.JListBinding jListBinding = org.jdesktop.swingbinding.SwingBindings.createJListBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, lessName, lessonsTestLst);
        bindingGroup.addBinding(jListBinding);

        lessonsTestLst.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lessonsTestLstValueChanged(evt);
            }
        });
        jScrollPane4.setViewportView(lessonsTestLst);

        passedTestFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The field initialiser has already set testPassedCounter to 5 when the constructor runs
        // initComponents, so the field shows 5 at start. beginTestBtn and randBtn read it back
        // with Integer.parseInt, so the text must stay an integer or they throw
        // NumberFormatException.
        passedTestFld.setText(Integer.toString(testPassedCounter));
        passedTestFld.setMaximumSize(new java.awt.Dimension(31, 29));
        passedTestFld.setMinimumSize(new java.awt.Dimension(31, 29));
        passedTestFld.setPreferredSize(new java.awt.Dimension(31, 29));

        beginTestBtn.setMnemonic('g');
        beginTestBtn.setText("GO!");
        beginTestBtn.setMaximumSize(new java.awt.Dimension(92, 29));
        beginTestBtn.setMinimumSize(new java.awt.Dimension(92, 29));
        beginTestBtn.setPreferredSize(new java.awt.Dimension(92, 29));
        beginTestBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                beginTestBtnActionPerformed(evt);
            }
        });

        logBtn.setText("log");
        logBtn.setMaximumSize(new java.awt.Dimension(59, 29));
        logBtn.setMinimumSize(new java.awt.Dimension(59, 29));
        logBtn.setPreferredSize(new java.awt.Dimension(59, 29));
        logBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                logBtnActionPerformed(evt);
            }
        });

        practiceMode.setText("practice");
        practiceMode.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                practiceModeItemStateChanged(evt);
            }
        });

        randBtn.setText("random25");
        randBtn.setMaximumSize(new java.awt.Dimension(93, 29));
        randBtn.setMinimumSize(new java.awt.Dimension(93, 29));
        randBtn.setPreferredSize(new java.awt.Dimension(93, 29));
        randBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                randBtnActionPerformed(evt);
            }
        });

        hintPallFld.setFont(new java.awt.Font("Palladium", 0, 18)); // NOI18N
        hintPallFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hintPallFld.setMaximumSize(new java.awt.Dimension(220, 32));
        hintPallFld.setMinimumSize(new java.awt.Dimension(220, 32));
        hintPallFld.setPreferredSize(new java.awt.Dimension(220, 32));

        hintPinFld.setFont(new java.awt.Font("Palladium", 0, 18)); // NOI18N
        hintPinFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hintPinFld.setToolTipText("");
        hintPinFld.setMaximumSize(new java.awt.Dimension(192, 32));
        hintPinFld.setMinimumSize(new java.awt.Dimension(192, 32));
        hintPinFld.setPreferredSize(new java.awt.Dimension(192, 32));

        continuous.setText("continuous");
        continuous.setMaximumSize(new java.awt.Dimension(105, 22));
        continuous.setMinimumSize(new java.awt.Dimension(105, 22));
        continuous.setPreferredSize(new java.awt.Dimension(105, 22));
        continuous.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                continuousItemStateChanged(evt);
            }
        });

        lessCounterLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        qwestFld.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        qwestFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);

        hintCompFld.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        hintCompFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hintCompFld.setToolTipText("");

        javax.swing.GroupLayout testPanelLayout = new javax.swing.GroupLayout(testPanel);
        testPanel.setLayout(testPanelLayout);
        testPanelLayout.setHorizontalGroup(
            testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(testPanelLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(hintCompFld, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(testPanelLayout.createSequentialGroup()
                        .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jScrollPane4, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, testPanelLayout.createSequentialGroup()
                                .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(passedTestFld, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(practiceMode, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(continuous, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(testPanelLayout.createSequentialGroup()
                                        .addComponent(logBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(32, 32, 32)
                                        .addComponent(randBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(beginTestBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lessCounterLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(qwestFld, javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, testPanelLayout.createSequentialGroup()
                            .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(restQLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalQLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(12, 12, 12)
                            .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(testPanelLayout.createSequentialGroup()
                                    .addComponent(statusLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 203, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(cancelBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 87, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(answFld, javax.swing.GroupLayout.PREFERRED_SIZE, 296, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGroup(testPanelLayout.createSequentialGroup()
                    .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(hintWordFld)
                        .addComponent(hintPallFld, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(hintGraphsFld, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(6, 6, 6)
                    .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addGroup(testPanelLayout.createSequentialGroup()
                            .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(prevBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(hintBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(nextBtn, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addComponent(hintMarkFld, javax.swing.GroupLayout.PREFERRED_SIZE, 192, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(hintPinFld, javax.swing.GroupLayout.PREFERRED_SIZE, 192, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        testPanelLayout.setVerticalGroup(
            testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(testPanelLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(testPanelLayout.createSequentialGroup()
                        .addComponent(totalQLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(restQLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(testPanelLayout.createSequentialGroup()
                        .addComponent(answFld, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cancelBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(qwestFld, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nextBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(testPanelLayout.createSequentialGroup()
                        .addComponent(prevBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(hintBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(hintWordFld, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(hintPinFld, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(hintPallFld, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(hintMarkFld, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(hintGraphsFld, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(hintCompFld, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane4, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lessCounterLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(testPanelLayout.createSequentialGroup()
                        .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(beginTestBtn, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(passedTestFld, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(logBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(randBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(testPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(practiceMode, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(continuous, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        hintMarkFld.getAccessibleContext().setAccessibleName("");
        jScrollPane4.getAccessibleContext().setAccessibleName("");
        passedTestFld.getAccessibleContext().setAccessibleName("");

        taskPane.addTab(" tests ", testPanel);

        // The Id and Name columns are bound read-only. A lesson's name is edited through nameFld,
        // whose binding writes into the selected Lessons object.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, lessonsList, lessonsTbl);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${id}"));
        columnBinding.setColumnName("Id");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        lessonsTbl.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lessonsTblMouseClicked(evt);
            }
        });
        lessonsPane1.setViewportView(lessonsTbl);
        // getColumn(1) relies on the two bound columns, Id and Name, already existing once the
        // table binding is bound above.
        if (lessonsTbl.getColumnModel().getColumnCount() > 0) {
            lessonsTbl.getColumnModel().getColumn(0).setPreferredWidth(10);
            lessonsTbl.getColumnModel().getColumn(1).setPreferredWidth(90);
        }

        idLbl.setText("id:");

        idFld.setEditable(false);
        idFld.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // idFld and nameFld follow lessonsTbl's selected element in both directions. Selecting a
        // row fills them, and text set in them is written back into that Lessons object; newBtn
        // relies on this to give a new lesson its id.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, lessonsTbl, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.id}"), idFld, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameLbl.setText("name:");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, lessonsTbl, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.name}"), nameFld, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        newBtn.setText("new");
        newBtn.setMaximumSize(new java.awt.Dimension(67, 29));
        newBtn.setMinimumSize(new java.awt.Dimension(67, 29));
        newBtn.setPreferredSize(new java.awt.Dimension(67, 29));
        newBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newBtnActionPerformed(evt);
            }
        });

        delLessBtn.setText("delete");
        delLessBtn.setMaximumSize(new java.awt.Dimension(67, 29));
        delLessBtn.setMinimumSize(new java.awt.Dimension(67, 29));
        delLessBtn.setPreferredSize(new java.awt.Dimension(67, 29));
        delLessBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                delLessBtnActionPerformed(evt);
            }
        });

        saveBtn.setText("save");
        saveBtn.setMaximumSize(new java.awt.Dimension(67, 29));
        saveBtn.setMinimumSize(new java.awt.Dimension(67, 29));
        saveBtn.setPreferredSize(new java.awt.Dimension(67, 29));
        saveBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveBtnActionPerformed(evt);
            }
        });

        zeroBtn1.setForeground(java.awt.Color.red);
        zeroBtn1.setText("/0");
        zeroBtn1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zeroBtn1ActionPerformed(evt);
            }
        });

        filterBtn2.setText("filter");
        filterBtn2.setToolTipText("");
        filterBtn2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                filterBtn2ActionPerformed(evt);
            }
        });

        countLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        pictFld.setFont(new java.awt.Font("Palladium", 0, 48)); // NOI18N
        pictFld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        pictFld.setToolTipText("");
        pictFld.setMaximumSize(new java.awt.Dimension(166, 73));
        pictFld.setMinimumSize(new java.awt.Dimension(166, 73));
        pictFld.setPreferredSize(new java.awt.Dimension(166, 73));
        // pictFld, pallFld1, pinFld1, meanFld1 and jTextField1 mirror the selected card's pictS,
        // pall, pin, meaning and mark. clearBind empties the first four after filterBtn2 reloads
        // the cards.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, testCardTbl, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.pictS}"), pictFld, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        pallFld1.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        pallFld1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        pallFld1.setToolTipText("");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, testCardTbl, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.pall}"), pallFld1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        pinFld1.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        pinFld1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        pinFld1.setToolTipText("");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, testCardTbl, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.pin}"), pinFld1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        meanFld1.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        meanFld1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        meanFld1.setToolTipText("");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, testCardTbl, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.meaning}"), meanFld1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        changeLsnBtn.setText("change lesson");
        // changeLsnBtn stays disabled until a card row is clicked, and it is disabled again after
        // each update. This means a lesson change starts from a card selection made after the last
        // update.
        changeLsnBtn.setEnabled(false);
        changeLsnBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                changeLsnBtnActionPerformed(evt);
            }
        });

        // Clicking a column header sorts testCardTbl, so view row numbers differ from positions in
        // testCardList. changeLsnBtn converts view rows to model rows, and findGlyph converts a
        // model index to a view row.
        testCardTbl.setAutoCreateRowSorter(true);
        testCardTbl.setFont(new java.awt.Font("Palladium", 0, 18)); // NOI18N
        testCardTbl.setRowHeight(24);
        // The RAnsw column shows each card's streak counter. prepareTest compares that counter
        // with testPassedCounter to decide which cards still need testing.
        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, testCardList, testCardTbl);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${pictS}"));
        columnBinding.setColumnName("Pict S");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${pall}"));
        columnBinding.setColumnName("Pall");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${RAnsw}"));
        columnBinding.setColumnName("RAnsw");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        testCardTbl.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                testCardTblMouseClicked(evt);
            }
        });
        testCardPane.setViewportView(testCardTbl);
        if (testCardTbl.getColumnModel().getColumnCount() > 0) {
            testCardTbl.getColumnModel().getColumn(0).setPreferredWidth(100);
            testCardTbl.getColumnModel().getColumn(1).setPreferredWidth(100);
            testCardTbl.getColumnModel().getColumn(2).setPreferredWidth(100);
            testCardTbl.getColumnModel().getColumn(3).setPreferredWidth(10);
        }

        jTextField1.setFont(new java.awt.Font("Palladium", 0, 24)); // NOI18N
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, testCardTbl, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.mark}"), jTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout setLessonPanelLayout = new javax.swing.GroupLayout(setLessonPanel);
        setLessonPanel.setLayout(setLessonPanelLayout);
        setLessonPanelLayout.setHorizontalGroup(
            setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(setLessonPanelLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(setLessonPanelLayout.createSequentialGroup()
                        .addComponent(pictFld, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(setLessonPanelLayout.createSequentialGroup()
                                .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pallFld1, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pinFld1, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(meanFld1)))
                    .addComponent(testCardPane, javax.swing.GroupLayout.PREFERRED_SIZE, 410, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(setLessonPanelLayout.createSequentialGroup()
                        .addComponent(lessonsPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(idLbl)
                        .addGap(6, 6, 6)
                        .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(setLessonPanelLayout.createSequentialGroup()
                                .addComponent(idFld, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(nameLbl))
                            .addComponent(newBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(zeroBtn1, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(countLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(12, 12, 12)
                        .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(filterBtn2, javax.swing.GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                            .addComponent(saveBtn, javax.swing.GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                            .addComponent(delLessBtn, javax.swing.GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                            .addComponent(nameFld, javax.swing.GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                            .addComponent(changeLsnBtn, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap(16, Short.MAX_VALUE))
        );
        setLessonPanelLayout.setVerticalGroup(
            setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(setLessonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(setLessonPanelLayout.createSequentialGroup()
                        .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(idFld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(idLbl)
                                .addComponent(nameLbl))
                            .addComponent(nameFld, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(newBtn, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(delLessBtn, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(zeroBtn1)
                            .addComponent(saveBtn, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(filterBtn2)
                            .addComponent(countLbl, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(changeLsnBtn))
                    .addComponent(lessonsPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(testCardPane, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(setLessonPanelLayout.createSequentialGroup()
                        .addGroup(setLessonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(pallFld1, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(pinFld1, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(meanFld1, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(pictFld, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12))
        );

        taskPane.addTab("lessons", setLessonPanel);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(taskPane, javax.swing.GroupLayout.PREFERRED_SIZE, 438, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(metodPane, javax.swing.GroupLayout.PREFERRED_SIZE, 710, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(taskPane, javax.swing.GroupLayout.PREFERRED_SIZE, 602, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(metodPane, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(18, 18, 18))
        );

        // Activates the selection-to-field bindings added above. From then on, selecting a lessons
        // row or a card row fills the bound text fields.
        bindingGroup.bind();

        setBounds(100, 100, 1192, 656);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only the typed answer is cleared; the current question, testWordId and the counters stay
     * unchanged.
     */
    private void cancelBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelBtnActionPerformed
        // обнуляем анвшфлд
        answFld.setText("");
    }//GEN-LAST:event_cancelBtnActionPerformed

    /**
     * Clears the compositor and the hints, reads the pass threshold and, if the last results are
     * written, starts a test from the selected lessons through prepareTest. The transaction begun
     * here stays open during the test, so the rAnsw changes checkAnswer makes on the managed Cards
     * are committed together by writeResult.
     */
    private void beginTestBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_beginTestBtnActionPerformed
// очищает гррф фильд
        graphFld.setText("");
// очищает гррфлст (zerro array)
        glyphsLst.setListData(zeroArray);
// обнуляем квестфлд
        qwestFld.setText("");
// обнуляем skipped
        skipped = 0;
// очищаем хинт
        clearHints();
        // Read on every start, so a threshold typed into passedTestFld applies to this test. For
        // example, 3 limits the test to cards whose rAnsw is 0, 1 or 2.
        testPassedCounter = Integer.parseInt(passedTestFld.getText());
// если результаты записаны
        if (resultWritten) {
            // An IllegalArgumentException from building or running the test queries is swallowed.
            // The press then starts no test, and the status and question fields keep their cleared
            // state.
            try {
// проверяем трансакцию
                if (!entMan.getTransaction().isActive()) {
                    entMan.getTransaction().begin();
                }
                // проверяем, не пуст ли selectedLst
                if (!lessonsTestLst.isSelectionEmpty()) {
                    prepareTest();
                } else {
                    statusLbl.setText("...Опс...");
                    qwestFld.setText("Пожалуйста, выберите какой-нибудь урок.");
                }
            } catch (IllegalArgumentException e) {
            }
        }
// переключает на вкладку composition
        if (metodPane.getSelectedIndex() != 0) {
            metodPane.setSelectedIndex(0);
        }
    }//GEN-LAST:event_beginTestBtnActionPerformed

    /**
     * Runs on every selection change, including the intermediate events while a selection is
     * dragged, because valueIsAdjusting is not checked. Each run rebuilds lessNamesStr from
     * scratch.
     */
    private void lessonsTestLstValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lessonsTestLstValueChanged
        // берём значение lesson из выделенного lsnTLst
        List lesson = lessonsTestLst.getSelectedValuesList();
        // создаём lsnNmStr temp
        String lessNamesStrTmp = "";
        Iterator it = lesson.iterator();
        int i = 0;
        // пока есть onSlctdlesson
        while (it.hasNext()) {
            // The iterator only drives the loop; each name is read by index i, which advances in
            // step with it.
            it.next();
            // берём значение по индексу onSlctdlesson
            // конвертируем в стрингу, экранируя кавычки для запроса
            String lessName = lesson.get(i).toString().replace("'", "''");
            // создаём lsnNmsStr с 1м элементом
            lessNamesStrTmp = lessNamesStrTmp + ",'" + lessName + "'";
            i++;
        }
        // For the names A and O'K the loop builds ",'A','O''K'". Replacing the first comma gives
        // "('A','O''K')". With nothing selected the result is just ")". beginTestBtn and randBtn
        // check the selection before it is used.
        lessNamesStr = lessNamesStrTmp.replaceFirst(",", "(") + ")";
        // A new selection restarts the count of finished tests that endTest increments.
        // prepareTest also resets it when the name list differs from the one used last time.
        lessCounter = 0;
        lessCounterLbl.setText(Integer.toString(lessCounter));
    }//GEN-LAST:event_lessonsTestLstValueChanged

    /**
     * Builds a test of at most 25 cards drawn from all cards of the selected lessons, whatever
     * their rAnsw. prepareTest, by contrast, takes only cards below the threshold. Unlike
     * beginTestBtn, randBtn does not check resultWritten, and it sets beginTime itself.
     */
    private void randBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_randBtnActionPerformed
        if (lessonsTestLst.isSelectionEmpty()) {
            statusLbl.setText("...Опс...");
            qwestFld.setText("Пожалуйста, выберите какой-нибудь урок.");
            return;
        }
        beginDate = new Date();
        beginTime = beginDate.getTime();
        graphFld.setText("");
        glyphsLst.setListData(zeroArray);
        qwestFld.setText("");
        skipped = 0;
        testPassedCounter = Integer.parseInt(passedTestFld.getText());
        // As in beginTestBtn, the streaks are written by the transaction that writeResult commits.
        if (!entMan.getTransaction().isActive()) {
            entMan.getTransaction().begin();
        }
        testList = entMan.createQuery("select cv from CardView cv where cv.name in " + lessNamesStr).getResultList();
        answList = new ArrayList<>(testList.size());
        // Shuffling first and then cutting the list gives a random subset. With 40 matching cards,
        // 25 random ones stay; with 10, all 10 stay in random order. subList keeps a view of the
        // shuffled list.
        Collections.shuffle(testList, new Random());
        if (testList.size() > 25) {
            testList = testList.subList(0, 25);
        }
        testWordId = 0;
        wrongAnswerString = "";
        statusLbl.setText("Начали!");
        totalQ = testList.size();
        restQ = totalQ;
        wrongAnswer = 0;
        hints = 0;
        hintString = "";
        wrongAnswerString = "";
        Iterator<CardView> it = testList.iterator();
        int i = 0;
        while (it.hasNext()) {
            // For each card the Cards entity with the same id is loaded and refreshed from the
            // database, so answList.get(k) is the entity whose rAnsw checkAnswer changes when
            // testList.get(k) is the question.
            CardView testItem = testList.get(i);
            Cards answer = (Cards) entMan.createNamedQuery("Cards.findById").setParameter("id", testItem.getId()).getSingleResult();
            entMan.refresh(answer);
            answList.add(answer);
            it.next();
            i++;
        }
        totalQLbl.setText(Integer.toString(totalQ));
        restQLbl.setText(Integer.toString(restQ));
        // Starts at index 0; nextTestStep shows the first card, or ends the test at once when the
        // lessons have no cards.
        nextTestStep(testWordId);
    }//GEN-LAST:event_randBtnActionPerformed

    /**
     * Steps back one card and raises restQ again, so the remaining count matches the position. On
     * the first card nextTestStep disables prevBtn, because stepping back there would pass -1 and
     * end the test.
     */
    private void prevBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_prevBtnActionPerformed
        if (testWordId != -1) {
            testWordId--;
            graphFld.setText("");
            restQ++;
            statusLbl.setText("?");
            clearHints();
            nextTestStep(testWordId);
        }
    }//GEN-LAST:event_prevBtnActionPerformed

    /**
     * Moves to the next card. A card still unanswered (noQuestions false) is counted in skipped,
     * which endTest reports; after a right answer in interrupted mode the press only advances.
     * From the last card the step runs past the list and ends the test.
     */
    private void nextBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextBtnActionPerformed
        if (testWordId != -1) {
            if (!noQuestions) {
                skipped++;
            }
            testWordId++;
            graphFld.setText("");
            restQ--;
            statusLbl.setText("?");
            clearHints();
            nextTestStep(testWordId);
        }
    }//GEN-LAST:event_nextBtnActionPerformed

    private void hintBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hintBtnActionPerformed
        // hintUsed is set before showHint so the hint is counted. It also makes checkAnswer reset
        // the card's streak even if the answer is right. Before a test there is no question.
        if (testWordId == -1) {
            return;
        }
        hintUsed = true;
        showHint();
//если активен char, устанавливает фокус на квестфлд
        if (charMode) {
            qwestFld.requestFocusInWindow();
        }
    }//GEN-LAST:event_hintBtnActionPerformed

    /**
     * Practice mode sets hintNeeded. Each question then shows its answer and hints, a right answer
     * without the hint button leaves rAnsw unchanged, and endTest skips writeResult. Turning
     * practice off disables both step buttons; the next nextTestStep enables them again in
     * interrupted mode.
     */
    private void practiceModeItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_practiceModeItemStateChanged
        if (practiceMode.isSelected()) {
            hintNeeded = true;
            glyphsLst.setListData(zeroArray);
        } else {
            hintNeeded = false;
            prevBtn.setEnabled(false);
            nextBtn.setEnabled(false);
        }
    }//GEN-LAST:event_practiceModeItemStateChanged

    private void logBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_logBtnActionPerformed
        Log.main();
    }//GEN-LAST:event_logBtnActionPerformed

    /**
     * Stores the clicked lesson's id and its position in the list of ids ordered by name, the same
     * order lessonsQuery used. indexOf returns -1 when the id is not in that list.
     */
    private void lessonsTblMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lessonsTblMouseClicked
        selectedLessonId = (int) lessonsTbl.getValueAt(lessonsTbl.getSelectedRow(), 0);
        List lessIdList = entMan.createQuery("select l.id from Lessons l order by l.name").getResultList();
        selectedLessonRowId = lessIdList.indexOf(selectedLessonId);
    }//GEN-LAST:event_lessonsTblMouseClicked

    /**
     * Adds an empty lesson, selects its new last row and shows an id one above the current
     * maximum. For example, with ids up to 12 idFld shows 13, and the READ_WRITE binding writes it
     * into the selected new Lessons. Nothing reaches the database until saveBtn commits.
     */
    private void newBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newBtnActionPerformed
        // max(l.id) is unboxed to int, so at least one lesson must already exist.
        int maxId = (int) entMan.createQuery("Select max(l.id) from Lessons l").getSingleResult();
        Lessons l = new Lessons();
        entMan.persist(l);
        // Adding to the observable list appends a table row. Because lessonsTbl has no sorter,
        // that row is the last view row selected below.
        lessonsList.add(l);
        int row = lessonsList.size() - 1;
        lessonsTbl.setRowSelectionInterval(row, row);
        lessonsTbl.scrollRectToVisible(lessonsTbl.getCellRect(row, 0, true));
        String newMaxIdString = Integer.toString(maxId + 1);
        idFld.setText(newMaxIdString);
    }//GEN-LAST:event_newBtnActionPerformed

    /**
     * Marks each selected lesson for removal on entMan and drops it from the table at once; the
     * delete reaches the database when entMan's transaction commits, as saveBtn does. Entities are
     * collected first and removed with removeAll, so changing the list does not shift the row
     * indices still to be read.
     */
    private void delLessBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_delLessBtnActionPerformed
        int[] selected = lessonsTbl.getSelectedRows();
        List<Lessons> toRemove = new ArrayList<>(selected.length);
        for (int idx = 0; idx < selected.length; idx++) {
            Lessons l = lessonsList.get(lessonsTbl.convertRowIndexToModel(selected[idx]));
            toRemove.add(l);
            entMan.remove(l);
        }
        lessonsList.removeAll(toRemove);
        idFld.setText("");
        nameFld.setText("");
    }//GEN-LAST:event_delLessBtnActionPerformed

    /**
     * Merges every listed lesson and puts the managed copies merge returns back into lessonsList,
     * so the table shows the instances entMan tracks. An open transaction is committed first with
     * its pending persists, removes and edits. The begin, flush and commit that follow write
     * anything not yet written, and when no transaction was open they are the one that writes the
     * changes. No transaction is left open afterwards.
     */
    private void saveBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveBtnActionPerformed
        List<Lessons> merged = new ArrayList<>(lessonsList.size());
        for (Lessons l : lessonsList) {
            merged.add(entMan.merge(l));
        }
        lessonsList.clear();
        lessonsList.addAll(merged);
        if (entMan.getTransaction().isActive()) {
            entMan.getTransaction().commit();
        }
        entMan.getTransaction().begin();
        entMan.flush();
        entMan.getTransaction().commit();
        idFld.setText("");
        nameFld.setText("");
    }//GEN-LAST:event_saveBtnActionPerformed

    /**
     * Collects the ids of the selected lesson rows into lessIdStr before ZeroDialog.main is
     * called. For example, rows with ids 4 and 9 give ",4,9", which becomes "(4,9)"; with no rows
     * selected the result is only ")". resultWritten is set to false, which blocks beginTestBtn.
     */
    private void zeroBtn1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zeroBtn1ActionPerformed
        int[] selectedLesson = lessonsTbl.getSelectedRows();
        lessIdStr = "";
        for (int i = 0; i <= selectedLesson.length - 1; i++) {
            int lIdx = (int) lessonsTbl.getValueAt(selectedLesson[i], 0);
            lessIdStr = lessIdStr + "," + Integer.toString(lIdx);
        }
        lessIdStr = lessIdStr.replaceFirst(",", "(") + ")";
        resultWritten = false;
        ZeroDialog.main();
    }//GEN-LAST:event_zeroBtn1ActionPerformed

    /**
     * Reloads the card table. Toggled on with lesson rows selected, it shows only cards of those
     * lessons; toggled off, or on with no lesson row selected, it shows every card ordered by
     * pictS.
     */
    private void filterBtn2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_filterBtn2ActionPerformed
        actionString = "SELECT cv FROM CardView cv order by cv.pictS";
        if (filterBtn2.isSelected()) {
            int[] lSelectedRows = lessonsTbl.getSelectedRows();
            if (lSelectedRows.length != 0) {
                String valuesStr = "('";
                for (int i = 0; i <= lSelectedRows.length - 1; i++) {
                    int lessId = (int) lessonsTbl.getValueAt(lSelectedRows[i], 0);
                    valuesStr = valuesStr + lessId + "','";
                }
                // Each id is appended with a closing quote, a comma and an opening quote. For ids
                // 3 and 7 this gives "('3','7','"; dropping the last two characters and closing
                // gives "('3','7')".
                valuesStr = valuesStr.substring(0, valuesStr.length() - 2) + ")";
                actionString = "SELECT cv FROM CardView cv where cv.lessId in " + valuesStr + " order by cv.pictS";
            }
        }
        // Pending changes are committed first. A fresh transaction is then opened and left open,
        // and refresh reloads each card so the table shows database values rather than ones cached
        // in entMan.
        if (entMan.getTransaction().isActive()) {
            entMan.getTransaction().commit();
        }
        entMan.getTransaction().begin();
        Collection data = entMan.createQuery(actionString).getResultList();
        for (Object entity : data) {
            entMan.refresh(entity);
        }
        // The bound list is refilled in place so the table binding keeps tracking the same object.
        testCardList.clear();
        testCardList.addAll(data);
        countLbl.setText(Integer.toString(testCardList.size()));
        clearBind();
    }//GEN-LAST:event_filterBtn2ActionPerformed

    /**
     * Moves the selected cards to the selected lesson with one native SQL update, then reloads the
     * table. The update bypasses the entities, so refreshTbl reloads and refreshes every card,
     * which also drops any filter that filterBtn2 applied. At least one card must be selected;
     * with none, valuesStr is just ")".
     */
    private void changeLsnBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_changeLsnBtnActionPerformed
        // This is the lesson id from column 0 of the selected lessons row. A lesson row must be
        // selected.
        int lessId = (int) lessonsTbl.getValueAt(lessonsTbl.getSelectedRow(), 0);
        int[] cSelectedRows = testCardTbl.getSelectedRows();
        String valuesStr = "(";
        for (int i = 0; i <= cSelectedRows.length - 1; i++) {
            // Selected rows are view rows of the sortable table and are converted to model
            // positions before the card is read from testCardList.
            int cId = testCardList.get(testCardTbl.convertRowIndexToModel(cSelectedRows[i])).getId();
            valuesStr = valuesStr + cId + ",";
        }
        valuesStr = valuesStr.substring(0, valuesStr.length() - 1) + ")";
        // For lesson 3 and cards 4 and 9, the loop builds "(4,9,", the trailing comma is cut to
        // give "(4,9)", and the statement becomes "update cards c set c.less_Id = 3 where c.id in
        // (4,9)".
        String updateStr = "update cards c set c.less_Id = " + Integer.toString(lessId) + " where c.id in " + valuesStr;
        // The native update runs in its own transaction, after pending entity changes are
        // committed; refreshTbl then commits its reload as well.
        if (entMan.getTransaction().isActive()) {
            entMan.getTransaction().commit();
        }
        entMan.getTransaction().begin();
        entMan.createNativeQuery(updateStr).executeUpdate();
        entMan.getTransaction().commit();
        changeLsnBtn.setEnabled(false);
        refreshTbl();
    }//GEN-LAST:event_changeLsnBtnActionPerformed

    /**
     * Continuous mode (interrupted false) moves on straight after a right answer, so nextBtn is
     * disabled. Otherwise a right answer shows the hints and waits, and the next transfer,
     * mouseBtnAction or nextBtn press advances.
     */
    private void continuousItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_continuousItemStateChanged
        if (continuous.isSelected()) {
            nextBtn.setEnabled(false);
            interrupted = false;
        } else {
            nextBtn.setEnabled(true);
            interrupted = true;
        }
    }//GEN-LAST:event_continuousItemStateChanged

    private void testCardTblMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_testCardTblMouseClicked
        changeLsnBtn.setEnabled(true);
    }//GEN-LAST:event_testCardTblMouseClicked

    /**
     * Submits the first glyph of the result list. On the tests tab it either advances past a card
     * already answered or scores the glyph; on the lessons tab it looks the glyph up among the
     * cards. Either way the compositor is cleared afterwards.
     */
    private void transferBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferBtnActionPerformed
        selectedTabIndex = taskPane.getSelectedIndex();
        // With an empty list firstGlyph keeps its previous value, which is empty after
        // cleanScreen.
        if (glyphsLst.getModel().getSize() > 0) {
            firstGlyph = (String) glyphsLst.getModel().getElementAt(0);
        }
        // In the default interrupted mode, after a right answer the first press moves to the next
        // card and a later press submits the glyph. With no test running, checkAnswer returns at
        // once.
        if (selectedTabIndex == 0) {
            //если нет вопросов (то есть вопрос только что отвечен или нажата хинтБтн) и включен интерраптед
            if (noQuestions && interrupted) {
                //если вопросы остались
                if (testWordId != -1) {
                    testWordId++;
                    graphFld.setText("");
                    restQ--;
                    statusLbl.setText("?");
                    clearHints();
                    nextTestStep(testWordId);
                }
            } else {
                answFld.setText(firstGlyph);
                checkAnswer();
            }
            cleanScreen();
            firstGlyph = "";
            // Re-arms fast mode if fastBtn is still selected, so the next single-result query is
            // submitted on its own.
            if (fastBtn.isSelected()) {
                fast = true;
            }
        } else if (selectedTabIndex != 0) {
            findGlyph(firstGlyph);
            cleanScreen();
        }
    }//GEN-LAST:event_transferBtnActionPerformed

    private void characterBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_characterBtnActionPerformed
        pallMode = false;
        charMode = true;
    }//GEN-LAST:event_characterBtnActionPerformed

    private void palladiumBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_palladiumBtnActionPerformed
        pallMode = true;
        charMode = false;
    }//GEN-LAST:event_palladiumBtnActionPerformed

    /**
     * Name mode clears both flags, so nextTestStep falls through to its last branch and shows the
     * card's meaning in qwestFld.
     */
    private void meanBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_meanBtnActionPerformed
        pallMode = false;
        charMode = false;
    }//GEN-LAST:event_meanBtnActionPerformed

    /**
     * Mark search turns fast on together with fastBtn, while free and strong turn it off. Every
     * switch calls cleanScreen, so graphs typed under the old rule are not reused under the new
     * one.
     */
    private void markButtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_markButtActionPerformed
        fastBtn.setSelected(true);
        fast = true;
        strongSelect = false;
        freeSelect = false;
        markSelect = true;
        cleanScreen();
    }//GEN-LAST:event_markButtActionPerformed

    private void fastBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fastBtnActionPerformed
        if (fastBtn.isSelected()) {
            fast = true;
        } else {
            fast = false;
        }
    }//GEN-LAST:event_fastBtnActionPerformed

    private void freeButtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_freeButtActionPerformed
        fastBtn.setSelected(false);
        fast = false;
        strongSelect = false;
        freeSelect = true;
        markSelect = false;
        cleanScreen();
    }//GEN-LAST:event_freeButtActionPerformed

    private void strongButtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_strongButtActionPerformed
        fastBtn.setSelected(false);
        fast = false;
        strongSelect = true;
        freeSelect = false;
        markSelect = false;
        cleanScreen();
    }//GEN-LAST:event_strongButtActionPerformed

    private void clearGrButtActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearGrButtActionPerformed
        cleanScreen();
    }//GEN-LAST:event_clearGrButtActionPerformed

    private void glyphsLstMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_glyphsLstMouseClicked
        String selection = (String) glyphsLst.getSelectedValue();
        sendResult(selection);
    }//GEN-LAST:event_glyphsLstMouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Metal is applied if it is installed; if the loop finds no match, the default look and
        // feel stays. Any of the four exceptions is logged, and the window still opens.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Metal".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Face.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Face.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Face.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Face.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The window is created on the event dispatch thread, as Swing requires for building
        // components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Face().setVisible(true);
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="Declarations">  
//GEN-BEGIN:variables
    private javax.persistence.EntityManager MeanEntMan;
    private static javax.swing.JTextField answFld;
    private static javax.swing.JButton beginTestBtn;
    private javax.swing.JButton cancelBtn;
    private javax.swing.JButton changeLsnBtn;
    private javax.swing.JRadioButton characterBtn;
    private javax.swing.JButton clearGrButt;
    private javax.swing.JPanel compositPanel;
    private javax.swing.JCheckBox continuous;
    private javax.swing.JLabel countLbl;
    private javax.swing.JButton delLessBtn;
    /**
     * Static, so the static helpers share the one manager and its transaction with the instance
     * handlers.
     */
    public static javax.persistence.EntityManager entMan;
    private static javax.swing.JToggleButton fastBtn;
    private javax.swing.JToggleButton filterBtn2;
    private javax.swing.JRadioButton freeButt;
    private javax.swing.JLabel glyphSelectionLbl;
    public static javax.swing.JList glyphsLst;
    private javax.swing.ButtonGroup glyphsOutputGrp;
    private javax.swing.ButtonGroup glyphsSelectGrp;
    private static javax.swing.JTextField graphFld;
    private javax.swing.ButtonGroup graphSelectGrp;
    private static javax.swing.JButton hintBtn;
    private static javax.swing.JTextField hintCompFld;
    private static javax.swing.JTextField hintGraphsFld;
    private static javax.swing.JTextField hintMarkFld;
    private static javax.swing.JTextField hintPallFld;
    private static javax.swing.JTextField hintPinFld;
    private static javax.swing.JTextField hintWordFld;
    private javax.swing.JTextField idFld;
    private javax.swing.JLabel idLbl;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTextField jTextField1;
    private dct.Kbd kbd1;
    private static javax.swing.JLabel lessCounterLbl;
    private java.util.List lessName;
    private javax.persistence.Query lessNameQuery;
    private javax.swing.ButtonGroup lessonModeGrp;
    private javax.swing.JLabel lessonModeSelectionLbl;
    private java.util.List<dct.Lessons> lessonsList;
    private javax.swing.JScrollPane lessonsPane1;
    private javax.persistence.Query lessonsQuery;
    private javax.swing.JTable lessonsTbl;
    private javax.swing.JList lessonsTestLst;
    private javax.swing.JButton logBtn;
    private javax.swing.JRadioButton markButt;
    private javax.swing.JRadioButton meanBtn;
    private static javax.persistence.EntityManager meanEntMan;
    private javax.swing.JTextField meanFld1;
    public static javax.swing.JTabbedPane metodPane;
    private javax.swing.JTextField nameFld;
    private javax.swing.JLabel nameLbl;
    private javax.swing.JButton newBtn;
    private static javax.swing.JButton nextBtn;
    private javax.swing.JTextField pallFld1;
    private javax.swing.JRadioButton palladiumBtn;
    private javax.swing.JTextField passedTestFld;
    private static javax.swing.JTextField pictFld;
    private static java.util.List<dct.CardView> pictsList;
    private javax.persistence.Query pictsQuery;
    private javax.swing.JTextField pinFld1;
    private javax.swing.JCheckBox practiceMode;
    private static javax.swing.JButton prevBtn;
    private static javax.swing.JTextField qwestFld;
    private javax.swing.JButton randBtn;
    private static javax.swing.JLabel restQLbl;
    private javax.swing.JButton saveBtn;
    private javax.swing.JPanel setLessonPanel;
    private static javax.swing.JLabel statusLbl;
    private javax.swing.JRadioButton strongButt;
    private static javax.swing.JTabbedPane taskPane;
    private static java.util.List<dct.CardView> testCardList;
    private static javax.swing.JScrollPane testCardPane;
    private javax.persistence.Query testCardQuery;
    private static javax.swing.JTable testCardTbl;
    private javax.swing.JPanel testPanel;
    private javax.swing.JLabel totalQLbl;
    private javax.swing.JButton transferBtn;
    private javax.swing.ButtonGroup wordsShowGrp;
    private javax.swing.JButton zeroBtn1;
// End of variables declaration//GEN-END:variables
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration  

    private boolean fullNumericInput = false;
    private boolean mainSearch = true;
    private static boolean knownOnly = true;
    /**
     * True while no unanswered question is on screen. It becomes false when nextTestStep shows a
     * card and true again after a right answer. While true, transferBtn and mouseBtnAction advance
     * in interrupted mode, and nextBtn does not count a skip.
     */
    private static boolean noQuestions = true;
    /**
     * Search rules for graphFld: strong matches graphes by prefix, free matches graphs anywhere by
     * count, and mark matches mark by prefix. The radio handlers keep exactly one of the three
     * flags set.
     */
    private static boolean strongSelect = false;
    private static boolean freeSelect = false;
    public static boolean markSelect = true;
    /**
     * When set, setGlyphsList submits a query result that holds exactly one glyph without waiting
     * for transferBtn.
     */
    private static boolean fast = true;
    private static boolean accelerate = false;
    /**
     * Practice mode. Set by practiceMode; it makes nextTestStep show answers and hints, and it
     * makes endTest skip writeResult.
     */
    private static boolean hintNeeded = false;
    /**
     * Set by hintBtn for the current card and cleared by nextTestStep. It counts the hint in
     * showHint and resets the card's rAnsw in checkAnswer.
     */
    private static boolean hintUsed = false;
    /**
     * The inverse of the continuous checkbox. When true, a right answer pauses on the hints
     * instead of moving on.
     */
    private static boolean interrupted = true;
    private static boolean pallMode = false;
    private static boolean charMode = true;
    public static boolean glyphNotFound = false;
    /**
     * Gates beginTestBtn. endTest sets it to false and then back to true once results are written,
     * or at once in practice mode.
     */
    public static boolean resultWritten = true;
    public static boolean result = false;
    private String strForQuerist = "";
    private String queryColumnName = "";
    private static String numWord = "";
    /**
     * The card query last used by filterBtn2.
     */
    private static String actionString = "SELECT cv FROM CardView cv order by cv.pictS";
    private static String orderBy = "xOcc";
    public static String firstGlyph;
    private static String reqGrStr, qwestionString, answerString, hintPict, hintDescript;
    /**
     * lessNamesStr holds the quoted IN list of selected lesson names; previouslessNamesStr holds
     * the list used by the last started or finished test, which prepareTest compares to decide
     * whether to reset lessCounter.
     */
    public static String graphes, mark, units, lessNamesStr = "", previouslessNamesStr = "",
            lessIdStr, ctDescript, wrongAnswerString, hintString;
    /**
     * An empty array that setListData uses to empty glyphsLst.
     */
    public static String[] zeroArray = {};
    public static String resultString = "";
    public static String qwestionStr, editedGlyph;
    /**
     * In free mode, how many times each graph has been typed since the last cleanScreen. Its
     * iteration order decides the order of the LIKE conditions.
     */
    private static Hashtable<String, Integer> graphsHash = new Hashtable<String, Integer>();
    /**
     * Values of the named parameters in reqGrStr: the entry at index i belongs to ":g" followed by
     * i.
     */
    private static List<String> reqGrParams = new ArrayList<>();
    /**
     * In mark mode, the distinct next marks that follow the marks typed so far, filled by
     * setCommonGlyphsList.
     */
    private static List nextGraphSet;
    private static String lastGraph, mark1, mark2;
    /**
     * Number of graphs typed since the last cleanScreen. In mark mode it tells setCommonGlyphsList
     * whether the last graph is the first or the second mark.
     */
    public static int click = 0;
    /**
     * Cards with rAnsw at or above this value are left out by prepareTest.
     */
    private int testPassedCounter = 5;
    private int selectedLessonRowId, selectedLessonId;
    /**
     * testWordId indexes both testList and answList. It is -1 while no test runs.
     */
    private static int skipped = 0, selectedTabIndex, totalQ, restQ,
            wrongAnswer = 0, hints = 0, testWordId = -1,
            graphSelectMode = 0, lessCounter = 0;
    /**
     * The last result list of setCommonGlyphsList, the same values glyphsLst shows.
     */
    public static List glyphSet;
    private static List childGlyphSet, findList;
    private List lessNameList;
    /**
     * testList and answList are filled in the same shuffled order and indexed together by
     * testWordId.
     */
    public static java.util.List<CardView> testList;
    private static List<Cards> answList;
    private static CardView currentTestItem;
    private Date beginDate;
    private static long beginTime, busyTime;
    private static dct.ShowTime endTime;

    // <editor-fold defaultstate="collapsed" desc="my part">
    public static void cleanScreen() {
        graphFld.setText("");
        // glyphSet is null until the first query, and the NullPointerException from clearing it
        // then is ignored.
        try {
            glyphSet.clear();
        } catch (NullPointerException n) {
        }
        glyphsLst.setListData(zeroArray);
        firstGlyph = "";
        graphsHash.clear();
        reqGrStr = "";
        reqGrParams.clear();
        mark1 = "";
        mark2 = "";
        click = 0;
        lastGraph = "";
    }

    /**
     * Turns the current content of graphFld into the WHERE clause reqGrStr plus its parameter
     * values, then runs the query through setCommonGlyphsList. It is called after each new graph
     * has been appended.
     */
    private static void prepareCommonRequest() {
        //позволяет получать запрос всякий раз когда нажимаем на кнопку со старшей графой иероглифа
        String dataStr = graphFld.getText();
        // graphFld must be non-empty; setGlyphsList appends the graph before calling here.
        lastGraph = dataStr.substring(dataStr.length() - 1);
        String singleGrStr = "";
        String multiGrStr = "";
        reqGrParams.clear();

        // Free mode matches graphs in any position. For typed "a", "b", "a", the clause grows to
        // "%a%"; then "%a%" and "%b%"; then g0 = "%b%" for the single b and g1 = "%a%a%" for the
        // doubled a.
        if (freeSelect) {
            if (dataStr.length() == 1) {
                reqGrStr = " g.graphes like " + graphParam("%" + dataStr + "%");
                graphsHash.put(dataStr, 1);

            }
            if (dataStr.length() > 1) {
                // This pattern and its parameter are dropped by the clear below. reqGrStr is
                // rebuilt from graphsHash.
                reqGrStr = " g.graphes like " + graphParam("%" + dataStr.substring(0, 1) + "%");
                if (graphsHash.containsKey(lastGraph)) {
                    Integer getedValue = graphsHash.get(lastGraph);
                    graphsHash.remove(lastGraph);
                    graphsHash.put(lastGraph, getedValue + 1);
                } else {
                    graphsHash.put(lastGraph, 1);
                }
                //пробегаемся по хэштаблице
                reqGrParams.clear();
                Set<String> graphSet = graphsHash.keySet();
                Iterator<String> grSetIt = graphSet.iterator();
                while (grSetIt.hasNext()) {
                    String graph = grSetIt.next();
                    // A graph typed once needs only to occur somewhere. A graph typed n times adds
                    // n copies of "%graph" to one combined pattern, so the glyph must contain it
                    // at least n times.
                    if (graphsHash.get(graph) == 1) {
                        singleGrStr = singleGrStr + " g.graphes like " + graphParam("%" + graph + "%");
                        singleGrStr = singleGrStr + " and";
                    } else {
                        for (int i = 1; i <= graphsHash.get(graph); i++) {
                            multiGrStr = multiGrStr + "%" + graph;
                        }
                    }
                }
                // Singles receive their parameter names inside the loop and the combined pattern
                // receives the next name after it, so with two singles the combined pattern is
                // :g2.
                if (!multiGrStr.isEmpty()) {
                    multiGrStr = " g.graphes like " + graphParam(multiGrStr + "%");
                }
                if (!singleGrStr.isEmpty()) {
                    // The last single condition leaves a trailing " and", which is cut before the
                    // parts are joined.
                    if (singleGrStr.endsWith(" and")) {
                        singleGrStr = singleGrStr.substring(0, singleGrStr.length() - 4);
                    }
                    if (multiGrStr.isEmpty()) {
                        reqGrStr = singleGrStr;
                    } else {
                        reqGrStr = singleGrStr + " and" + multiGrStr;
                    }
                } else {
                    reqGrStr = multiGrStr;
                }
            }
        }
        // Mark mode matches the whole typed string as a prefix of mark; for example, "ab" becomes
        // the value "ab%". Any clause built above is replaced along with its parameters.
        if (markSelect) {
            reqGrParams.clear();
            reqGrStr = " g.mark like " + graphParam(dataStr + "%");
        }
        // Strong mode matches the typed string as a prefix of graphes, in order.
        if (strongSelect) {
            reqGrParams.clear();
            reqGrStr = " g.graphes like " + graphParam(dataStr + "%");
        }
        setCommonGlyphsList();
    }

    /**
     * Names a parameter after the current size of reqGrParams, so the third call returns ":g2" and
     * stores its pattern at index 2. reqGrParams must be cleared before a new clause is built, or
     * the numbering would continue from the old values.
     */
    private static String graphParam(String pattern) {
        String name = "g" + reqGrParams.size();
        reqGrParams.add(pattern);
        return ":" + name;
    }

    /**
     * Binds ":g0", ":g1" and so on in order. The clause and reqGrParams must come from the same
     * build, since setParameter rejects a name that the query does not contain.
     */
    private static javax.persistence.Query withGraphParams(javax.persistence.Query query) {
        for (int i = 0; i < reqGrParams.size(); i++) {
            query.setParameter("g" + i, reqGrParams.get(i));
        }
        return query;
    }

    /**
     * Runs the prepared clause against GlyphEdu ordered by grNum and shows the result in
     * glyphsLst. Mark mode also keeps only rows with xOcc above 57 and records the allowed next
     * marks. reqGrStr and the parameters are cleared at the end, so each call needs a fresh
     * prepareCommonRequest.
     */
    public static void setCommonGlyphsList() {
        //то же что findGlyph, но для общего листа
        if (markSelect) {
            //определение хода
            glyphSet = withGraphParams(entMan.createQuery("select g.pictS from GlyphEdu g where" + reqGrStr + " and g.xOcc > 57 order by g.grNum")).getResultList();
            Object[] glyphArray = glyphSet.toArray();
            glyphsLst.setListData(glyphArray);
            // After the first graph it becomes mark1, and nextGraphSet lists the distinct mark2
            // values found with it. After the second graph it becomes mark2, and the set lists the
            // possible mark3 values. From the third graph on the set is emptied.
            if (click == 1) {
                mark1 = lastGraph;
                nextGraphSet = entMan.createQuery("select distinct g.mark2 from GlyphEdu g where g.mark1 = :mark1 and g.mark2 is not null")
                        .setParameter("mark1", mark1).getResultList();
            } else if (click == 2) {
                mark2 = lastGraph;
                nextGraphSet = entMan.createQuery("select distinct g.mark3 from GlyphEdu g where g.mark1 = :mark1 and g.mark2 = :mark2 and g.mark3 is not null")
                        .setParameter("mark1", mark1).setParameter("mark2", mark2).getResultList();
            } else {
                nextGraphSet.clear();
            }
        } else {
            glyphSet = withGraphParams(entMan.createQuery("select g.pictS from GlyphEdu g where" + reqGrStr + " order by g.grNum")).getResultList();
            Object[] glyphArray = glyphSet.toArray();
            glyphsLst.setListData(glyphArray);
        }
        reqGrStr = "";
        reqGrParams.clear();
    }

    /**
     * Acts only when the lessons tab is showing. It selects the first card, in pictS order, whose
     * pictS starts with the glyph, among the cards the table currently holds, and scrolls to it;
     * if none matches, WordNotFound.main is called.
     */
    public static void findGlyph(String requiredGlyph) {
        selectedTabIndex = taskPane.getSelectedIndex();
        //отслеживаем на каком табе выбрали иероглиф
        if (selectedTabIndex == 1) {
            findList = entMan.createQuery("Select cv from CardView cv where cv.pictS like :pict order by cv.pictS")
                    .setParameter("pict", requiredGlyph + "%").getResultList();
            // Only cards the table shows can be selected; the filter may leave the found ones out.
            findList.retainAll(testCardList);
            //проверка наличия найденного иероглифа
            if (!findList.isEmpty()) {
                //берем первый найденный элемент и находим его индекс
                int indexOfWord = testCardTbl.convertRowIndexToView(testCardList.indexOf(findList.get(0)));
                //находим ячейку и переносим на нее
                testCardTbl.setRowSelectionInterval(indexOfWord, indexOfWord);
                //scroll
                Rectangle cardRect = testCardTbl.getCellRect(indexOfWord, 0, true);
                // Sets the vertical scroll bar to the top of the selected row's cell, which brings
                // the row into view.
                testCardPane.getVerticalScrollBar().setValue(cardRect.y);
            } else {
                WordNotFound.main();
            }
        }
    }

    // </editor-fold>
    public static void sendResult(String glyph) {
        // The same glyph is an answer on the tests tab and a search key on the lessons tab. The
        // compositor is cleared afterwards in both cases.
        selectedTabIndex = taskPane.getSelectedIndex();
        if (selectedTabIndex == 0) {
            answFld.setText(glyph);
            checkAnswer();
        } else {
            findGlyph(glyph);
        }
        cleanScreen();
    }

    /**
     * Loads the cards of the selected lessons whose rAnsw is below testPassedCounter, refreshes
     * them, shuffles them, pairs each with its Cards entity and shows the first one. It resets
     * every test counter and stamps beginTime. If no card qualifies, it only reports that no
     * questions remain.
     */
    private void prepareTest() {
        if (!previouslessNamesStr.equals(lessNamesStr)) {
            lessCounter = 0;
            lessCounterLbl.setText(Integer.toString(lessCounter));
        }
        previouslessNamesStr = lessNamesStr;
        // With a threshold of 5 and lessNamesStr "('A')", this selects the cards of lesson A whose
        // rAnsw is 0 to 4. Lesson names are matched through Lessons, and the card's lessId is
        // matched to the found ids.
        String lessQueryStr = "select cv from CardView cv where cv.rAnsw < " + testPassedCounter + " and cv.lessId in (select l.id from Lessons l where l.name in " + lessNamesStr + ")";
        testList = entMan.createQuery(lessQueryStr).getResultList();
//проверка testList
        if (!testList.isEmpty()) {
            // Each card is refreshed before use, so the streaks written by a previous test are
            // seen rather than stale cached values.
            for (Object entity : testList) {
                entMan.refresh(entity);
            }
            answList = new ArrayList<>(testList.size());
            Collections.shuffle(testList, new Random());
            testWordId = 0;
            wrongAnswerString = "";
            statusLbl.setText("?");
            totalQ = testList.size();
            restQ = totalQ;
            wrongAnswer = 0;
            hints = 0;
            hintString = "";
            wrongAnswerString = "";
            Iterator<CardView> it = testList.iterator();
            int i = 0;
            while (it.hasNext()) {
                CardView testItem = testList.get(i);
                Cards answer = (Cards) entMan.createNamedQuery("Cards.findById").setParameter("id", testItem.getId()).getSingleResult();
                //обновление всех кард из memory
                entMan.refresh(answer);
                answList.add(answer);
                it.next();
                i++;
            }
            totalQLbl.setText(Integer.toString(totalQ));
            restQLbl.setText(Integer.toString(restQ));
            beginDate = new Date();
            beginTime = beginDate.getTime();
            statusLbl.setText("Начали!");

            nextTestStep(testWordId);
        } else {
            // No test starts here, and testWordId keeps its previous value, which is -1 after an
            // earlier test has ended.
            statusLbl.setText("...Опс...");
            qwestFld.setText("Всё, вопросов больше нет.");
        }
    }

    /**
     * The parameter shadows the static testWordId; callers pass the field. An index of -1 or one
     * past the last card ends the test; otherwise the card is shown according to the mode: pall in
     * qwestFld, the glyph in answFld for character mode, or the meaning in qwestFld.
     */
    private static void nextTestStep(int testWordId) {
        if (testWordId != -1 && testWordId < testList.size()) {
            currentTestItem = testList.get(testWordId);
            qwestionString = currentTestItem.getPictS();
            ctDescript = currentTestItem.getMeaning();
//режим pall
            if (pallMode) {
//qwestFld usage
                qwestFld.setText(currentTestItem.getPall());
//режим char
            } else if (charMode) {
                answFld.setText(qwestionString);
                qwestFld.setText("");
//режим description
            } else {
//вывод описания на qwestFld
                qwestFld.setText(ctDescript);
            }
            restQLbl.setText(Integer.toString(restQ));
            hintBtn.setEnabled(true);
//хинт не использован
            hintUsed = false;
            // The new card counts as unanswered until checkAnswer gets a right answer.
            noQuestions = false;
            if (!charMode) {
                answFld.setText("");
            }
            //если хинты не нужны и не запущен continuous
            if (!hintNeeded && !interrupted) {
                //очищаем
                clearHints();
            } else {
                //если это первый вопрос (restQ == totalQ)
                if (restQ == totalQ) {
                    //отключаем prevBtn
                    prevBtn.setEnabled(false);
                    //включаем nextBtn
                    nextBtn.setEnabled(true);
                    //если это второй вопрос
                } else if ((totalQ - restQ) == 1) {
                    //включаем prevBtn
                    prevBtn.setEnabled(true);
                }
                //если restQ == 0
                if (restQ == 0) {
                    //отключаем nextBtn
                    nextBtn.setEnabled(false);
                    //если restQ == 1
                } else if (restQ == 1) {
                    //включаем nextBtn но не продолжаем
                    nextBtn.setEnabled(true);
                }
                //если хинт активен
                if (hintNeeded) {
                    //выводим правильный иероглиф в answFld и показываем подсказку
                    answFld.setText(qwestionString);
                    // showHint is called with hintUsed already false, so practice hints are not
                    // counted.
                    showHint();
                } else {
                    clearHints();
                }
            }
        } else {
            endTest();
        }
    }

    /**
     * Marks the results unwritten, stops the question flow and reports. Outside practice mode
     * writeResult commits the changed streaks, and the report lists wrong answers, hints, skips
     * and time. The elapsed milliseconds are divided by 1000 and split, so 125 seconds shows as 2
     * min 5 sec. Log.testResult is set before Log.main is called.
     */
    private static void endTest() {
        resultWritten = false;
        // No question is left, so later transfers and answers find none.
        testWordId = -1;
        endTime = new dct.ShowTime();
        busyTime = (endTime.currentTime() - beginTime) / 1000;
        String secStr = Long.toString(busyTime % 60);
        String minStr = Long.toString(busyTime / 60);
        clearHints();
        restQLbl.setText(Integer.toString(restQ));
        nextBtn.setEnabled(false);
        hintBtn.setEnabled(false);
        prevBtn.setEnabled(false);
        if (hintNeeded) {
            resultWritten = true;
            Log.testResult = " Урок окончен...\n"
                    + "времени потрачено " + minStr + " мин. "
                    + secStr + " сек.";
        } else {
            writeResult();
            Log.testResult = " Урок окончен...\n"
                    + "неверных ответов " + wrongAnswer + '\n'
                    + "подсказок " + hints + '\n'
                    + "пропущено " + skipped + '\n'
                    + "времени потрачено " + minStr + " мин. "
                    + secStr + " сек.";
        }
        qwestFld.setText("");
        answFld.setText("");
        statusLbl.setText("Урок окончен");
        // Counts finished tests for the current lesson selection; the counter resets when the
        // selection changes.
        lessCounter++;
        lessCounterLbl.setText(Integer.toString(lessCounter));
        // Recording the names here stops the next prepareTest on the same lessons from resetting
        // lessCounter.
        previouslessNamesStr = lessNamesStr;
        Log.main();
    }

    /**
     * Compares answFld with the card's glyph and updates the card's rAnsw streak. For a card at 3:
     * a right answer without hints gives 4; a right answer after hintBtn gives 0; a wrong answer
     * gives 0; a right answer in practice mode without hintBtn leaves 3. The answer entity is
     * managed by entMan, so the change is written at the next commit.
     */
    public static void checkAnswer() {
        // answList and testList are built in the same shuffled order, so answList.get(testWordId)
        // is the Cards row for the question shown. While no test runs there is nothing to answer.
        if (testWordId == -1) {
            return;
        }
        Cards answer = answList.get(testWordId);
        answerString = answFld.getText();
        int rAnsw = answer.getRAnsw();
        if (!charMode) {
            answerString = answFld.getText();
            result = answerString.equals(qwestionString);
        } else {
            result = answerString.equals(qwestionString);
            // In character mode a wrong answer restores the correct glyph in answFld, so the
            // question stays visible for another try.
            if (!result) {
//вытаскиваем из словаря правильную форму
                answFld.setText(qwestionString);
            }
        }
        if (result) {
//если хинт не нужен.... или был но не использован...
            if (!hintNeeded && !hintUsed) {
                rAnsw++;
            } else if (hintUsed) {
                rAnsw = 0;
            }
            statusLbl.setText("Ok!");
            hintUsed = false;
            noQuestions = true;
            // The streak is set before moving on, since the last question's step ends the test.
            answer.setRAnsw(rAnsw);
            // In continuous mode the test moves straight on; otherwise the hints for the answered
            // card are shown and the next transfer advances.
            if (!interrupted) {
                qwestFld.setText("");
                testWordId++;
                restQ--;
                nextTestStep(testWordId);
            } else {
                showHint();
                noQuestions = true;
            }
        } else {
            rAnsw = 0;
            statusLbl.setText("ответ неверный...");
            if (charMode) {
                qwestFld.setText("");
            }
            wrongAnswer++;
            // Each wrong answer adds one line in the form "glyph - meaning", and a card answered
            // wrongly twice appears twice.
            wrongAnswerString = wrongAnswerString + qwestionString + " - " + ctDescript + "\n";
        }
        answer.setRAnsw(rAnsw);
        cleanScreen();
        result = false;
    }

    /**
     * Commits the test's transaction, which writes the rAnsw changes on the managed Cards, and
     * opens a new one that stays open. If the commit rolls back, a new transaction merges every
     * answList entity and commits that instead. resultWritten is set to true in both cases.
     */
    private static void writeResult() {
        // записываем результаты
        try {
            if (entMan.getTransaction().isActive()) {
                entMan.getTransaction().commit();
            }
            entMan.getTransaction().begin();
        } catch (javax.persistence.RollbackException rex) {
            entMan.getTransaction().begin();
            List<Cards> merged = new ArrayList<Cards>(answList.size());
            for (Cards p : answList) {
                merged.add(entMan.merge(p));
            }
            answList.clear();
            answList.addAll(merged);
            entMan.getTransaction().commit();
        }
        resultWritten = true;
    }

    /**
     * Reloads every card ordered by pictS in its own transaction, refreshing each, and refills the
     * bound list in place. It ends with no transaction open.
     */
    private static void refreshTbl() {
        String queryStr = "SELECT cv FROM CardView cv order by cv.pictS";
        if (entMan.getTransaction().isActive()) {
            entMan.getTransaction().commit();
        }
        entMan.getTransaction().begin();
        //Эта часть генерирует результат запроса на таблицу
        Collection data = entMan.createQuery(queryStr).getResultList();
        //обновляем содержание data через рефрёш
        for (Object entity : data) {
            entMan.refresh(entity);
        }
//для связи с бинг таблицей обновляем содержание testCardList
        testCardList.clear();
        //передаём содержание data в testCardList
        testCardList.addAll(data);
        entMan.getTransaction().commit();
    }

    /**
     * Fills the hint fields from the current card and, in character mode, puts the meaning into
     * qwestFld. A hint is counted and logged in hintString only when hintUsed is true, which only
     * hintBtn sets before calling; nextTestStep and checkAnswer call it with hintUsed false.
     */
    private static void showHint() {
        // testWordId must index a valid question. It is -1 while no test runs.
        currentTestItem = testList.get(testWordId);
        hintPict = qwestionString;
        hintDescript = ctDescript;
        hintPallFld.setText(currentTestItem.getPall());
        hintPinFld.setText(currentTestItem.getPin());
        hintWordFld.setText(hintPict);
        hintCompFld.setText(currentTestItem.getGrVariant());
//если активен чар
        if (charMode) {
            qwestFld.setText(hintDescript);
        }
//после выбор главного критерия идут графы
        hintGraphsFld.setText(currentTestItem.getGraphes());
//и напоследок еще удобен мэйн крит
        hintMarkFld.setText(currentTestItem.getMark());
        if (hintUsed) {
            hintString = hintString + hintPict + " - " + hintDescript + "\n";
            hints++;
        }
    }

    private static void clearHints() {
        hintWordFld.setText("");
        hintGraphsFld.setText("");
        hintMarkFld.setText("");
        hintPallFld.setText("");
        hintPinFld.setText("");
        hintCompFld.setText("");
    }

    private void clearBind() {
        pictFld.setText("");
        pallFld1.setText("");
        pinFld1.setText("");
        meanFld1.setText("");
    }

    /**
     * Takes one new graph, appends it to graphFld, counts the click and rebuilds the result list.
     * With fast on and exactly one match, that glyph is submitted at once; for example, in mark
     * mode a prefix shared by only one glyph answers without a transfer.
     */
    public static void setGlyphsList(String graph) {

        // With accelerate set, a graph that is not among the allowed next marks first submits the
        // top glyph of the previous result. The screen is then cleared, so the new graph starts a
        // fresh search as the first click.
        if (accelerate) {
            if (click > 0) {
                if (!nextGraphSet.contains(graph)) {
                    sendResult((String) glyphSet.get(0));
                    cleanScreen();
                }
            }
        }
        graphFld.setText(graphFld.getText() + graph);
        click++;
        prepareCommonRequest();
        if (fast) {
            if (glyphsLst.getModel().getSize() == 1) {
                firstGlyph = (String) glyphsLst.getModel().getElementAt(0);
                sendResult(firstGlyph);
            }
        }
    }

    /**
     * Same flow as transferBtn, but with a glyph supplied by the caller. On the tests tab, in
     * interrupted mode after a right answer it advances to the next card; otherwise it submits the
     * glyph through sendResult. On the lessons tab it looks the glyph up.
     */
    public static void mouseBtnAction(String gettedGlyph) {
        selectedTabIndex = taskPane.getSelectedIndex();
        if (selectedTabIndex == 0) {
            //если нет вопросов (то есть вопрос только что отвечен или нажата хинтБтн) и включен интерраптед
            if (noQuestions && interrupted) {
                //если вопросы остались
                if (testWordId != -1) {
                    testWordId++;
                    graphFld.setText("");
                    restQ--;
                    clearHints();
                    cleanScreen();
                    statusLbl.setText("?");
                    nextTestStep(testWordId);
                }
            } else {
                sendResult(gettedGlyph);
                firstGlyph = "";
                if (fastBtn.isSelected()) {
                    fast = true;
                }
            }
        } else {
            findGlyph(gettedGlyph);
            cleanScreen();
        }
    }
    // </editor-fold>        
}
