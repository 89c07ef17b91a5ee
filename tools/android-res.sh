#!/usr/bin/env bash
# Android step of the plain-Maven build, run by exec-maven-plugin in generate-sources.
#  in : target/dependency-files.txt  (maven-dependency-plugin:build-classpath, every scope, resolution order)
#       src/main/AndroidManifest.xml, src/main/res, src/main/assets
#  out: target/aar/<name>/           each AAR unpacked
#       target/classes/              classes.jar + libs/*.jar of each AAR, and the compiled R classes
#       target/android/r/            R.java of the app package and of each AAR package whose classes use R
#       target/app-resources.apk     the linked resources + manifest + assets (what Robolectric loads)
# needs: aapt, android-framework-res, unzip (Debian packages) and the JDK's javac
set -euo pipefail
cd "${1:-$(dirname "$0")/..}"
T=target
FW=/usr/share/android-framework-res/framework-res.apk   # API 29
APK=$T/app-resources.apk
STAMP=$T/android/.stamp

if [[ -f $STAMP && -f $APK && -d $T/classes/androidx && -z $(find pom.xml tools src/main/AndroidManifest.xml src/main/res src/main/assets \
      $T/dependency-files.txt -newer $STAMP 2>/dev/null | head -1) ]]; then
  echo "android-res: up to date"; exit 0
fi

rm -rf $T/aar $T/android
mkdir -p $T/aar $T/android/ids/values $T/android/r $T/classes
res=() pkgs=()
for aar in $(tr ':' '\n' < $T/dependency-files.txt | grep '\.aar$'); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  jars=("$d"/classes.jar); [[ -n $(ls "$d"/libs/*.jar 2>/dev/null) ]] && jars+=("$d"/libs/*.jar)
  # 1. classes onto the class path: target/classes is on the compile and test class paths
  for j in "${jars[@]}"; do unzip -q -o "$j" -d $T/classes; done
  # 2. resources, with aapt2-only syntax rewritten for aapt v1
  #      <id name="x"/>                                  -> <item type="id" name="x"/>
  #      <attr format="f" name="android:x"/> in a styleable -> <attr name="android:x"/>
  if [[ -d $d/res && -n $(ls -A "$d/res") ]]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  # 3. an R class for the AAR's package if its classes use one
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if for j in "${jars[@]}"; do unzip -p "$j"; done | grep -aF "${pkg//.//}/R\$" >/dev/null; then pkgs+=("$pkg"); fi
done
rm -f $T/classes/META-INF/MANIFEST.MF

# aapt v1 wants an id declared before "@id/x" is used (aapt2 does not): declare every "@+id/x" up front
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $T/aar/*/res 2>/dev/null | sort -u |
    sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > $T/android/ids/values/ids.xml

assets=(); [[ -d src/main/assets ]] && assets=(-A src/main/assets)
# the first -S wins a clash (app, then AARs in Maven order); --auto-add-overlay lets later dirs add new names
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${res[@]}" -S $T/android/ids "${assets[@]}" \
  -m -J $T/android/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $APK
# compile the R classes here, once, so kotlinc and javac never parse them
find $T/android/r -name R.java > $T/android/r-files.txt
javac -nowarn -Xlint:-options -encoding UTF-8 --release 8 -d $T/classes @$T/android/r-files.txt
touch $STAMP
echo "android-res: $((${#res[@]} / 2)) AAR res dirs linked, R for app + ${#pkgs[@]} AAR packages -> $APK"
