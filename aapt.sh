#!/usr/bin/env bash
# Run by Maven at generate-sources. Fetches the androidx libraries below as a flat list (their POMs do not
# resolve transitively in Maven), puts their classes in target/classes, compiles the app's and their
# resources with aapt into target/resources.ap_ with the libraries' R classes, and tells Robolectric where
# the binary resources are.
set -e
cd "$(dirname "$0")"
t=$PWD/target
libs='androidx.activity:activity:1.9.3:aar androidx.activity:activity-compose:1.9.3:aar
androidx.appcompat:appcompat:1.7.0:aar androidx.appcompat:appcompat-resources:1.7.0:aar
androidx.arch.core:core-common:2.2.0:jar androidx.arch.core:core-runtime:2.2.0:aar
androidx.browser:browser:1.8.0:aar androidx.collection:collection-jvm:1.4.4:jar
androidx.compose.animation:animation-android:1.7.6:aar androidx.compose.animation:animation-core-android:1.7.6:aar
androidx.compose.foundation:foundation-android:1.7.6:aar androidx.compose.foundation:foundation-layout-android:1.7.6:aar
androidx.compose.material:material-ripple-android:1.7.6:aar androidx.compose.material3:material3-android:1.3.1:aar
androidx.compose.runtime:runtime-android:1.7.6:aar androidx.compose.runtime:runtime-saveable-android:1.7.6:aar
androidx.compose.ui:ui-android:1.7.6:aar androidx.compose.ui:ui-geometry-android:1.7.6:aar
androidx.compose.ui:ui-graphics-android:1.7.6:aar androidx.compose.ui:ui-text-android:1.7.6:aar
androidx.compose.ui:ui-unit-android:1.7.6:aar androidx.compose.ui:ui-util-android:1.7.6:aar
androidx.core:core:1.13.1:aar androidx.customview:customview-poolingcontainer:1.0.0:aar
androidx.emoji2:emoji2:1.3.0:aar androidx.emoji2:emoji2-views-helper:1.2.0:aar
androidx.fragment:fragment:1.5.4:aar androidx.lifecycle:lifecycle-common-jvm:2.8.7:jar
androidx.lifecycle:lifecycle-runtime-android:2.8.7:aar androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7:aar
androidx.lifecycle:lifecycle-viewmodel-android:2.8.7:aar androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.7:aar
androidx.savedstate:savedstate:1.2.1:aar androidx.vectordrawable:vectordrawable:1.1.0:aar
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.7.3:jar org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.7.3:jar
androidx.test:monitor:1.8.0:aar'
rm -rf "$t/libs" "$t/aar" "$t/gen"
mkdir -p "$t/libs" "$t/aar" "$t/gen" "$t/classes/com/android/tools"
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>libs</groupId><artifactId>libs</artifactId>'
  echo '<version>1</version><dependencies>'
  for lib in $libs; do
    IFS=: read -r group artifact version type <<<"$lib"
    echo "<dependency><groupId>$group</groupId><artifactId>$artifact</artifactId><version>$version</version>"
    echo "<type>$type</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>"
    echo '</exclusions></dependency>'
  done
  echo '</dependencies></project>'
} >"$t/libs/pom.xml"
mvn -B -q -f "$t/libs/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
  -DoutputDirectory="$t/libs"
res=(-S src/main/res)
packages=
for lib in "$t"/libs/*.jar "$t"/libs/*.aar; do
  if [[ $lib == *.jar ]]; then unzip -qo "$lib" -d "$t/classes"; continue; fi
  dir=$t/aar/$(basename "$lib" .aar)
  unzip -qo "$lib" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 knows neither the <id/> shorthand nor android:lStar (API 31).
    values=$dir/res/values/values.xml
    [ ! -f "$values" ] || sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#android:lStar"/>#android_lStar" format="float"/>#g' "$values"
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" -F "$t/resources.ap_" --extra-packages "${packages#:}"
rm "$t/gen/io/brirotor/twa/R.java"
javac -nowarn -d "$t/classes" $(find "$t/gen" -name '*.java')
cat >"$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=io.brirotor.twa
PROPS
